/*
 * Closed set of confirmation screen actions: back, retry, resend, cancel and submit, plus a
 * message event carrying optional text.
 */
package app.verification

sealed class ConfirmationEvent {
    object OnBackEvent : ConfirmationEvent()

    object OnRetryEvent : ConfirmationEvent()

    object OnResendEvent : ConfirmationEvent()

    object OnCancelEvent : ConfirmationEvent()

    object OnSubmitEvent : ConfirmationEvent()

    data class OnMessage(val message: String? = null) : ConfirmationEvent()
}
