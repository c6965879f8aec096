/*
 * Wraps two app.util fragment extensions in an object, so the register screen can call them with
 * the fragment as a plain argument.
 */
package app.util

import android.content.Intent
import androidx.fragment.app.Fragment

/** The register screen's names for createViewIntent and startChooser. */
object IntentHelper {
    fun createIntent(fragment: Fragment, url: String) = fragment.createViewIntent(url)

    fun openLink(fragment: Fragment, intent: Intent, chooserTitle: String) = fragment.startChooser(intent, chooserTitle)
}
