/*
 * Finishes a flexible in-app update: once the store reports the package downloaded, the activity's
 * update manager installs it. Other install states are ignored.
 */
package app.mainflow

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import ru.brametra.android.web.ui.MainActivity

/** Installs a flexible update once the store has downloaded it. */
class AppUpdateStateListener(private val activity: MainActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Only DOWNLOADED triggers completeUpdate, so pending, downloading or failed states do
        // nothing here.
        if (state.installStatus() == InstallStatus.DOWNLOADED) activity.appUpdateManager.completeUpdate()
    }
}
