package app.verification

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.brametra.android.web.ui.register.verification.VerificationFragment

// Coroutine for observing verification messages state
suspend fun observeState(
    fragment: VerificationFragment,
    viewModel: VerificationViewModel
) {
    // Runs the block when the view reaches CREATED and cancels it when the view is destroyed.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        showToastState(fragment, viewModel)
    }
}
