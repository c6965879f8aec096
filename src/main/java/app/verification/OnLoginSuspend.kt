package app.verification

internal suspend fun VerificationViewModel.onLogin() {
    clearFieldsMessages()
    // Next is emitted only after loadUser returns; an exception skips the event.
    userRepository.loadUser()

    eventChannel.emit(LoginRepository.Next)
}
