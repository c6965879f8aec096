/*
 * Turns a stretch of text into a license-agreement link. A click builds an intent for the license
 * PDF and passes it to IntentHelper.openLink, along with the open-policy hint string.
 */
package app.registration

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.IntentHelper
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class LicenseAgreementSpan(val fragment: RegisterFragment) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super so that the term_of_use color and the underline override the default
        // span styling.
        ds.color = fragment.resources.getColor(R.color.term_of_use)
        ds.isUnderlineText = true
    }

    override fun onClick(widget: View) {
        IntentHelper.openLink(
            fragment, IntentHelper.createIntent(
                fragment, "https://api.company.example/files/employer/license-agreement.pdf"
            ), fragment.getString(R.string.hint_open_policy_link)
        )
    }
}
