package app.auth

/**
 * A Success payload may be null, but an Error payload never is.
 */
sealed class Result {
    data class Success(val payload: Any? = null) : Result()
    data class Error(val payload: Any) : Result()

    object Loading : Result()
    object Empty : Result()
}
