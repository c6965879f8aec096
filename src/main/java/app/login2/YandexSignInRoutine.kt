package app.login2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Only asks the screen to start Yandex sign-in. It performs no authentication here.
 */
class YandexSignInRoutine(
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As the data binding builds it, a block to launch (the continuation argument is unused). */
    constructor(viewModel: LoginViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.eventChannel.emit(AuthNavigationEvent.OnYandexSignIn)
    }
}
