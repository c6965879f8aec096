/*
 * A clickable span that opens the privacy policy page through the links helpers. It draws its text
 * underlined in the term_of_use color, the same style as the other policy spans.
 */
package app.ui.phone

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import links.createLinkIntent
import links.startLinkIntent
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.phone.PhoneFragment

class PrivacyPolicySpan(private val fragment: PhoneFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = createLinkIntent(
            fragment,
            "https://api.company.example/privacy-policy.html",
        )

        startLinkIntent(fragment, intent, fragment.getString(R.string.hint_open_policy_link))
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call sets the default link style, and the two calls below replace its colour
        // and underline.
        super.updateDrawState(ds)

        ds.setColor(fragment.getResources().getColor(R.color.term_of_use));
        ds.setUnderlineText(true);
    }
}
