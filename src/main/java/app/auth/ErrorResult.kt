package app.auth

import java.io.Serializable

/**
 * Payloads must be Serializable; SuccessPayload and NotCriticalError allow a null payload.
 */
sealed class ErrorResult {
    data class SuccessPayload(val payload: Serializable?) : ErrorResult()
    data class NotCriticalError(val message: String, val payload: Serializable?) : ErrorResult()
    data class Failure(val message: String) : ErrorResult()
    object Idle : ErrorResult()

    companion object
}
