package app.auth

/**
 * Either a typed payload or an error message; Error fits any T through Nothing.
 */
sealed class Result<out T> {
    data class Success<out T>(val payload: T) : Result<T>()
    data class Error(val payload: String) : Result<Nothing>()
}
