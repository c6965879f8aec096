/*
 * Connects the view model's event stream to the phone screen.
 * PhoneFragmentSubscribeCoroutine.invoke runs subscribeToViewModel, which hands each event to
 * ClearLastDigitCollector.
 */
package app.ui.phone

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.brametra.android.web.ui.register.phone.PhoneFragment

// ============================================================================
// Coroutines
// ============================================================================
suspend fun subscribeToViewModel(fragment: PhoneFragment, vm: PhoneViewModel) {
    // collect suspends for as long as the flow emits, so this returns only when the flow completes
    // or the calling coroutine is cancelled.
    vm.events.collect(ClearLastDigitCollector(fragment))
}

/** subscribeToViewModel as the block the fragment launches. */
class PhoneFragmentSubscribeCoroutine(
    private val viewModel: PhoneViewModel,
    private val fragment: PhoneFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = subscribeToViewModel(fragment, viewModel)
}
