/*
 * Fragment helpers that build view and mailto intents, offer a link through an app chooser, and
 * show a long toast with a custom layout.
 */
package app.util

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ru.brametra.android.web.R

fun Fragment.createViewIntent(url: String?) =
    Intent(Intent.ACTION_VIEW, Uri.parse(url))

fun Fragment.createMailIntent(email: String?) =
    Intent(
        Intent.ACTION_SENDTO,
        Uri.fromParts("mailto", email, null)
    ).apply {
        putExtra(Intent.EXTRA_SUBJECT, "")
        putExtra(Intent.EXTRA_TEXT, "")
    }

/**
 * A null url does nothing; otherwise the link opens through a chooser titled with the string
 * resource.
 */
fun Fragment.shareUrl(@StringRes titleId: Int, url: String?) {
    url?.let { startChooser(createViewIntent(it), getString(titleId)) }
}

fun Fragment.startChooser(intent: Intent?, title: String?) {
    startActivity(Intent.createChooser(intent, title))
}

/**
 * Inflates the long-message layout without a parent, puts the text into its message view and shows
 * it as the toast's view.
 */
fun Fragment.showLongToast(message: String) {
    val inflater = LayoutInflater.from(activity)
    val layout: View = inflater.inflate(R.layout.item_long_message, null, false)

    val text = layout.findViewById<TextView>(R.id.message)
    text.text = message

    // requireContext throws IllegalStateException if the fragment is not attached.
    with(Toast(requireContext())) {
        duration = Toast.LENGTH_LONG
        view = layout
        show()
    }
}
