package app.verification

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.brametra.android.web.ui.register.verification.VerificationFragment

// Coroutine for showing toast state
internal suspend fun showToastState(
    fragment: VerificationFragment,
    viewModel: VerificationViewModel
) {
    // Show the current toast message, if any
    with(viewModel.state) {
        // An empty string means no message. This toast shows once each time the view is created,
        // before collection starts.
        value.toastMessage.takeIf { it.isNotEmpty() }?.let {
            Toast.makeText(fragment.context, it, Toast.LENGTH_LONG).show()
        }
    }

    // Collection stops on STOP and restarts on START.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Bind verification messages flow state after start
        bindMessage(fragment, viewModel)
    }
}
