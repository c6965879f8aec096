package app.ui.phone

import ru.brametra.android.web.ui.register.phone.PhoneFragment

// ============================================================================
// Coroutines
// ============================================================================
suspend fun subscribeToViewModel(fragment: PhoneFragment, vm: PhoneViewModel) {
    // collect suspends until the events flow ends or the calling scope is cancelled.
    vm.events.collect(ClearLastDigitCollector(fragment))
}
