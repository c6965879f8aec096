package app.login2

/**
 * Only emits navigation to the password restore screen. It holds no state.
 */
class RestorePasswordRoutine(
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.eventChannel.emit(AuthNavigationEvent.OnNavigateToRestorePassword)
    }
}
