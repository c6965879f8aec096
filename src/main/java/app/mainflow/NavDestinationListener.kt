/*
 * Clears the activity's web view reference on every navigation away from the browser screen.
 */
package app.mainflow

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.MainActivity

/** Forgets the browser's web view once another screen shows, so back press no longer goes to it. */
class NavDestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Any destination other than browserFragment clears the reference, including repeated
        // changes; arriving at the browser leaves it untouched.
        if (destination.id != R.id.browserFragment) activity.webView = null
    }
}
