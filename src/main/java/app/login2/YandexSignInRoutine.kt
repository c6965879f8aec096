package app.login2

/**
 * Only asks the screen to start Yandex sign-in. It performs no authentication here.
 */
class YandexSignInRoutine(
    private val viewModel: LoginViewModel,
) {
    suspend fun run() {
        viewModel.eventChannel.emit(AuthNavigationEvent.OnYandexSignIn)
    }
}
