package app.registration

sealed class RegisterEvent {
    /**
     * Collected by the fragment, which then drops the last input character.
     */
    object ClearDigit : RegisterEvent()
}
