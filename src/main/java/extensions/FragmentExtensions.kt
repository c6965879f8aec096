@file:JvmName("FragmentExtensions")

package extensions

import androidx.fragment.app.Fragment
import common.showMessage

/** The Google sign-up error handler's name for common.showMessage. */
fun showMessage(fragment: Fragment, message: String) = fragment.showMessage(message)
