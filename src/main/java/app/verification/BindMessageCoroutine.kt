/*
 * Sends each state that viewModel.state delivers through BindMessageCollector, and suspends while
 * the collection runs.
 */
package app.verification

import ru.brametra.android.web.ui.register.verification.VerificationFragment

// Coroutine for collecting verification messages
suspend fun bindMessage(
    fragment: VerificationFragment,
    viewModel: VerificationViewModel
) {
    viewModel.state.collect(BindMessageCollector(fragment, viewModel))
}
