/*
 * Shows a long toast from a fragment; Java callers see it as FragmentExtensions.showMessage.
 * requireContext throws when the fragment is not attached.
 */
@file:JvmName("FragmentExtensions")

package common

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a message to the user; the screens call this under several names (common, app.common, ext, extensions). */
fun Fragment.showMessage(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}
