/*
 * Top-level wrappers that let the web screen call app.util's fragment extensions for mail, URL
 * sharing and choosers, with the fragment passed as an argument.
 */
package intents

import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.util.createMailIntent
import app.util.shareUrl
import app.util.startChooser

/** The outgoing-intent helpers under the names the web screen calls them by (app.util's FragmentUtils). */
fun messengerIntent(fragment: Fragment, email: String?) = fragment.createMailIntent(email)

/**
 * The title resource id comes first and the url may be null; both pass through unchanged.
 */
fun openLink(@StringRes titleId: Int, fragment: Fragment, url: String?) = fragment.shareUrl(titleId, url)

fun Fragment.startActivity(intent: Intent?, title: String?) = startChooser(intent, title)
