/*
 * Collects the view model's events into EventHandler. SubscribeEventsCoroutine wraps that as a
 * suspend block that takes a CoroutineScope.
 */
package app.verification

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import ru.brametra.android.web.ui.register.verification.VerificationFragment

// Coroutine for collecting verification events
suspend fun subscribeEvents(
    fragment: VerificationFragment,
    viewModel: VerificationViewModel
) {
    // Events are handled one at a time in arrival order, and nothing here ties collection to the
    // view lifecycle.
    viewModel.eventFlow.collect(EventHandler(fragment))
}

/** subscribeEvents as the block the fragment launches. */
class SubscribeEventsCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: VerificationFragment,
    private val viewModel: VerificationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = subscribeEvents(fragment, viewModel)
}
