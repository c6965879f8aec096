/*
 * Top-level forms of app.util's createViewIntent and startChooser that take the fragment as their
 * first argument and forward everything unchanged.
 */
package links

import android.content.Intent
import androidx.fragment.app.Fragment
import app.util.createViewIntent
import app.util.startChooser

/** The phone screen's names for app.util's createViewIntent and startChooser. */
fun createLinkIntent(fragment: Fragment, url: String) = fragment.createViewIntent(url)

fun startLinkIntent(fragment: Fragment, intent: Intent, title: String) = fragment.startChooser(intent, title)
