package app.login2

/**
 * Only emits navigation to the registration screen. It holds no state.
 */
class RegisterRoutine(
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.eventChannel.emit(AuthNavigationEvent.OnNavigateToRegistration)
    }
}
