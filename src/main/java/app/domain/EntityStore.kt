package app.domain

interface EntityStore {
    /**
     * Both operations suspend and return Any; callers cast results themselves.
     */
    suspend fun deleteById(id: Long): Any
    suspend fun insertAll(items: List<Any?>): Any
}
