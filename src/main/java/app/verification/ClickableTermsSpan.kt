package app.verification

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.verification.VerificationFragment

// Clickable text span to handle click event
class ClickableTermsSpan(
    private val fragment: VerificationFragment,
    private val viewModel: VerificationViewModel
) : ClickableSpan() {
    // Request a code recall
    override fun onClick(widget: View) {
        // A tap only asks the view model to send the code again.
        viewModel.onRecallCode()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass applies the default link style first, and the lines below override its
        // colour. requireContext() throws if the fragment is detached while drawing.
        super.updateDrawState(ds)
        // Set color and underline text to look like hyperlink
        ds.color = fragment.requireContext().getColor(R.color.term_of_use)
        ds.isUnderlineText = true
    }
}

/** The span's tap starts the resend (OnRecallCodeCoroutine.kt). */
private fun VerificationViewModel.onRecallCode() = recallCode()
