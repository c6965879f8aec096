package app.registration

sealed class RegisterEvent {
    /**
     * Collected by the fragment, which then drops the last input character.
     */
    object ClearDigit : RegisterEvent()

    companion object {
        /** The step after a registration: code verification of the registered phone. */
        val VERIFY = AuthViewModel.AuthEvent.SIGN_UP_OPERATOR_PHONE_INVALID
    }
}
