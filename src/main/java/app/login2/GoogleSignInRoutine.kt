package app.login2

/**
 * Only asks the screen to start Google sign-in. It performs no authentication here.
 */
class GoogleSignInRoutine(
    private val viewModel: LoginViewModel,
) {
    suspend fun run() {
        viewModel.eventChannel.emit(AuthNavigationEvent.OnGoogleSignIn)
    }
}
