/*
 * Top-level forwarders let the e-mail screen call three Fragment extensions with the fragment as
 * the first argument. The viewIntent import alias keeps createViewIntent's body calling app.util's
 * helper rather than this function.
 */
package app.extensions

import android.content.Intent
import androidx.fragment.app.Fragment
import app.util.createViewIntent as viewIntent
import app.util.startChooser
import common.showMessage

/** The e-mail screen's names for app.util's createViewIntent and startChooser, and for common.showMessage. */
fun createViewIntent(fragment: Fragment, url: String) = fragment.viewIntent(url)

fun startIntentChooser(fragment: Fragment, intent: Intent, title: String) = fragment.startChooser(intent, title)

fun showErrorMessage(fragment: Fragment, message: String) = fragment.showMessage(message)
