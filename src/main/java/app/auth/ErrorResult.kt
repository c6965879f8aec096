package app.auth

import java.io.Serializable

/**
 * Payloads must be Serializable; Success and NotCriticalError allow a null payload.
 */
sealed class ErrorResult {
    data class Success(val payload: Serializable?) : ErrorResult()
    data class NotCriticalError(val message: String, val payload: Serializable?) : ErrorResult()
    data class Error(val message: String) : ErrorResult()
    object Idle : ErrorResult()
}
