package app.domain

interface ItemListSource {
    /**
     * Result is untyped Any; the list itself may hold null entries.
     */
    suspend fun submit(items: ArrayList<Any?>): Any
}
