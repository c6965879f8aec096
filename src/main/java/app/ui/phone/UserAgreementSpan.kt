/*
 * Opens the user agreement page through createLinkIntent and startLinkIntent when tapped and draws
 * its text underlined in the term_of_use color, matching the privacy and personal data spans.
 */
package app.ui.phone

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import links.createLinkIntent
import links.startLinkIntent
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.phone.PhoneFragment

// Text span that opens the user agreement link.
class UserAgreementSpan(private val fragment: PhoneFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = createLinkIntent(
            fragment,
            "https://api.company.example/user-agreement.html",
        )

        // The hint string goes to startLinkIntent together with the intent.
        startLinkIntent(fragment, intent, fragment.getString(R.string.hint_open_policy_link))
    }

    override fun updateDrawState(ds: TextPaint) {
        // The default link style is applied first, so the colour and underline set next take
        // precedence.
        super.updateDrawState(ds)

        ds.setColor(fragment.getResources().getColor(R.color.term_of_use));
        ds.setUnderlineText(true);
    }
}
