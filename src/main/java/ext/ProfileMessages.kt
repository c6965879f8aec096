package ext

import androidx.fragment.app.Fragment
import common.showMessage as show

/** The profile screen's name of common.showMessage. */
fun Fragment.showMessage(message: String) = show(message)
