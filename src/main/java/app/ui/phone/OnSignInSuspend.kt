/*
 * Refreshes the session, then posts LOGIN navigation; OnSignInSuspend wraps this as a launchable
 * block.
 */
package app.ui.phone

import app.support.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ui.phone.PhoneViewModel.Route

suspend fun PhoneViewModel.onSignInSuspend() {
    loginRepository.refreshSession()
    // Reached only if refreshSession returns normally, so a failure there posts no navigation.
    navigation.postValue(Event(Route.LOGIN))
}

/** onSignInSuspend as the block the binding launches. */
class OnSignInSuspend(
    private val viewModel: PhoneViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onSignInSuspend()
}
