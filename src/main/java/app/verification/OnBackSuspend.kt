/*
 * Going back clears the field messages before emitting Back; OnBackSuspend wraps this as a suspend
 * block and ignores both its scope and its continuation argument.
 */
package app.verification

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun VerificationViewModel.onBack() {
    clearFieldsMessages()
    eventChannel.emit(VerificationEvent.Back)
}

/** onBack as the block the binding launches. */
class OnBackSuspend(
    private val viewModel: VerificationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onBack()
}
