package app.verification

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun VerificationViewModel.onLogin() {
    clearFieldsMessages()
    // Login is emitted only after loadUser returns; an exception skips the event.
    userRepository.loadUser()

    eventChannel.emit(VerificationEvent.Login)
}

/** onLogin as the block the binding launches. */
class OnLoginSuspend(
    private val viewModel: VerificationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onLogin()
}
