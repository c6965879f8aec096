/*
 * Decides from the store's update info whether to start an in-app update and in which mode.
 * UpdateInfoListener builds a new handler for each successful info request. The static
 * MainActivity.appUpdateInProgress flag, shared by every handler, stops a second flow from
 * starting. AppUpdateStateListener then installs a downloaded flexible update.
 */
package app.mainflow

import app.config.CountryIdGroups
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import ru.brametra.android.web.ui.MainActivity

// MainActivity.onActivityResult waits for this request code.
internal const val APP_UPDATE_REQUEST_CODE = 1005

/**
 * Holds only the activity, so building a new handler per request loses no state.
 */
class UpdateInfoHandler(private val activity: MainActivity) : (AppUpdateInfo) -> Unit {


    /**
     * The whole body is skipped while the static flag is set.
     */
    override fun invoke(updateInfo: AppUpdateInfo) {
        // The flag is static and set before launching, so an UpdateInfo arriving while an update
        // flow runs is ignored.
        if (!MainActivity.appUpdateInProgress) {
            // Other availability states, such as no update, launch nothing.
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // The priority is tested against the three groups in order. A priority in both the
                // second and third groups only starts the flexible flow, and one in none of the
                // groups starts nothing.
                when {
                    // The first matching set wins. Priorities in firstIdPair launch nothing and
                    // leave the flag false.
                    CountryIdGroups.firstIdPair.contains(updateInfo.updatePriority()) -> {
                        //Do nothing
                    }
                    CountryIdGroups.secondIdPair.contains(updateInfo.updatePriority()) -> {
                        // The flag is set only when a flexible-update intent exists, so a later
                        // check can still try.
                        if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                            // The flag is set before the flow starts, so a callback arriving
                            // during the launch already sees it.
                            MainActivity.appUpdateInProgress = true
                            // The activity both hosts the flow and receives its result under the
                            // request code.
                            activity.appUpdateManager.startUpdateFlowForResult(
                                updateInfo, AppUpdateType.FLEXIBLE, activity, APP_UPDATE_REQUEST_CODE
                            )
                        }
                    }
                    CountryIdGroups.thirdIdPair.contains(updateInfo.updatePriority()) -> {
                        // The same guard applies for the immediate mode.
                        if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                            // As in the flexible branch, the flag is set first.
                            MainActivity.appUpdateInProgress = true
                            // The immediate mode uses the same request code, so the result handler
                            // cannot tell the two modes apart by code.
                            activity.appUpdateManager.startUpdateFlowForResult(
                                updateInfo, AppUpdateType.IMMEDIATE, activity, APP_UPDATE_REQUEST_CODE
                            )
                        }
                    }
                }
            }
        }
    }

}
