package app.verification

internal suspend fun VerificationViewModel.onBack() {
    // Field messages are cleared before the Back event is emitted.
    clearFieldsMessages()
    eventChannel.emit(LoginRepository.Back)
}
