package app.auth

/**
 * Either a typed payload or an error payload; Error, Loading and Empty fit any T through Nothing.
 * A Success payload may be null, but an Error payload never is.
 */
sealed class Result<out T> {
    data class Success<out T>(val payload: T) : Result<T>()
    data class Error(val payload: Any) : Result<Nothing>()

    object Loading : Result<Nothing>()
    object Empty : Result<Nothing>()

    companion object
}

typealias UiState<T> = Result<T>
