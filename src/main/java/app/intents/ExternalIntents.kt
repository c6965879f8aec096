/*
 * Forwards to app.util's Fragment extensions, taking the fragment as an ordinary argument.
 */
package app.intents

import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.util.createMailIntent
import app.util.shareUrl
import app.util.startChooser as chooser

/** The browser screen's names for app.util's mail, chooser and external-link helpers. */
object ExternalIntents {
    fun createEmailIntent(fragment: Fragment, email: String) = fragment.createMailIntent(email)

    /**
     * The chooser import alias keeps this call on app.util's startChooser and not on this object's
     * own function of the same name.
     */
    fun startChooser(fragment: Fragment, intent: Intent, chooserTitle: String) = fragment.chooser(intent, chooserTitle)

    /**
     * id comes first here but is passed second to shareUrl.
     */
    fun openExternal(@StringRes id: Int, fragment: Fragment, url: String) = fragment.shareUrl(id, url)
}
