package app.verification

import ru.brametra.android.web.ui.register.verification.VerificationFragment

// Coroutine for collecting verification events
suspend fun subscribeEvents(
    fragment: VerificationFragment,
    viewModel: VerificationViewModel
) {
    // Suspends until the flow completes or this coroutine is cancelled.
    viewModel.eventFlow.collect(EventHandler(fragment))
}
