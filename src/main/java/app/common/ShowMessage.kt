package app.common

import androidx.fragment.app.Fragment
import common.showMessage

/** common.showMessage in the call form the login screen uses. */
fun showMessage(fragment: Fragment, message: String) = fragment.showMessage(message)
