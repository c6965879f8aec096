package restore

/**
 * subscribeToActions gives every subclass its own branch; a new subclass needs one there.
 */
sealed class RestoreEvent {
    data class OnMessage(val message: String) : RestoreEvent()

    data class OnPasswordRecoveryVerification(
        val phone: String?,
        val email: String? ,
        val whatsApp: String? = null,
        val backendMessage: String
    ) : RestoreEvent()

    object PopBackStack : RestoreEvent()

    object Dismiss : RestoreEvent()

    object NavigateToLogin : RestoreEvent()
}
