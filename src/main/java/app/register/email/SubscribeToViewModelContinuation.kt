/*
 * Routes every view model effect to the fragment by collecting the effects flow with an
 * EmailEffectCollector. A shared flow's collect never returns normally, hence the Nothing return
 * type; the coroutine runs until it is cancelled.
 */
package app.register.email

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.brametra.android.web.ui.register.email.EmailFragment

suspend fun subscribeToViewModel(
    viewModel: EmailViewModel,
    fragment: EmailFragment
): Nothing = viewModel.effects.collect(EmailEffectCollector(fragment))

/** subscribeToViewModel as the block the fragment launches. */
class SubscribeToViewModelContinuation(
    private val viewModel: EmailViewModel,
    private val fragment: EmailFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        subscribeToViewModel(viewModel, fragment)
    }
}
