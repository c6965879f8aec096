package app.mainflow

import app.config.CountryIdGroups
import app.update.AppUpdateOptions
import app.update.UpdateInfo
import ru.brametra.android.web.ui.MainActivity

private const val UPDATE_AVAILABLE = 2
private const val FLEXIBLE = 0
private const val IMMEDIATE = 1

class EventDispatchLambda(private val activity: MainActivity) : (UpdateInfo) -> Unit {


    override fun invoke(p1: UpdateInfo) {
        // The flag is static and set before launching, so an UpdateInfo arriving while an update
        // flow runs is ignored.
        if (!MainActivity.appUpdateInProgress) {
            if (p1.updateAvailability() == UPDATE_AVAILABLE) {
                when {
                    // The first matching set wins. Statuses in firstIdPair launch nothing and
                    // leave the flag false.
                    CountryIdGroups.firstIdPair.contains(p1.installStatus()) -> {
                        //Do nothing
                    }
                    CountryIdGroups.secondIdPair.contains(p1.installStatus()) -> {
                        // The flag is set only when a flexible-update intent exists, so a later
                        // check can still try.
                        if (p1.getPendingIntentFor(AppUpdateOptions.create(FLEXIBLE)) != null) {
                            MainActivity.appUpdateInProgress = true
                            activity.repository.launchUpdate(
                                p1, FLEXIBLE, activity
                            )
                        }
                    }
                    CountryIdGroups.thirdIdPair.contains(p1.installStatus()) -> {
                        // The same guard applies for the immediate mode.
                        if (p1.getPendingIntentFor(AppUpdateOptions.create(IMMEDIATE)) != null) {
                            MainActivity.appUpdateInProgress = true
                            activity.repository.launchUpdate(
                                p1, IMMEDIATE, activity
                            )
                        }
                    }
                }
            }
        }
    }

}
