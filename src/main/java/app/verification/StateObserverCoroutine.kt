/*
 * While the view lifecycle is at least CREATED, runs showToastState. showToastState shows any
 * pending toast and then binds the message sentence each time the view is STARTED.
 * StateObserverCoroutine wraps this call as a suspend block that takes a CoroutineScope.
 */
package app.verification

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.brametra.android.web.ui.register.verification.VerificationFragment

// Coroutine for observing verification messages state
suspend fun observeState(
    fragment: VerificationFragment,
    viewModel: VerificationViewModel
) {
    // repeatOnLifecycle cancels the block below CREATED and returns only once the lifecycle is
    // destroyed.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        showToastState(fragment, viewModel)
    }
}

/** observeState as the block the fragment launches. */
class StateObserverCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: VerificationFragment,
    private val viewModel: VerificationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the call runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = observeState(fragment, viewModel)
}
