/*
 * Wrap email view-model calls as suspend blocks the binding launches; each ignores its scope and
 * the continuation it was built with.
 */
package app.register.email

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** onAddEmail as the block the binding launches. */
class OnAddEmailContinuation(
    private val viewModel: EmailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until onAddEmail returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onAddEmail()
}

/** onSignIn as the block the binding launches. */
class OnSignInContinuation(
    private val viewModel: EmailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until onSignIn returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onSignIn()
}
