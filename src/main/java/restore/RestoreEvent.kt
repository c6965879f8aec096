/*
 * Lists the one-shot events the restore view model sends to the fragment: a message to toast, a
 * move to verification carrying the contacts and server message, or a navigation or digit-deletion
 * command.
 */
package restore

sealed class RestoreEvent {
    data class OnMessage(val message: String) : RestoreEvent()

    data class OnPasswordRecoveryVerification(
        val phone: String?,
        val email: String? ,
        val whatsApp: String? = null,
        val backendMessage: String
    ) : RestoreEvent()
    {
        /** The view model's names: the phone number and the server's message. */
        constructor(phoneNumber: String?, email: String?, message: String) :
            this(phone = phoneNumber, email = email, backendMessage = message)
    }

    object PopBackStack : RestoreEvent()

    object DeleteLastDigit : RestoreEvent()

    object NavigateToLogin : RestoreEvent()
}
