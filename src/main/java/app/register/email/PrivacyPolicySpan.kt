/*
 * Clickable span for the privacy policy page: a tap builds a view intent for it and shows a
 * chooser titled with the policy-link hint.
 */
package app.register.email

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.extensions.createViewIntent
import app.extensions.startIntentChooser
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.email.EmailFragment

class PrivacyPolicySpan(private val fragment: EmailFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = createViewIntent(fragment, "https://api.jobs.example/privacy-policy.html")
        val title = fragment.getString(R.string.hint_open_policy_link)

        startIntentChooser(fragment, intent, title)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Overrides the link colour that super set, matching the look of the other policy spans.
        ds.color = fragment.resources.getColor(R.color.term_of_use)
        ds.isUnderlineText = true
    }
}
