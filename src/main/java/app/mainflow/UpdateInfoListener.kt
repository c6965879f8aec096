/*
 * Passes the store's successful update-info result straight to a newly built UpdateInfoHandler for
 * the same activity.
 */
package app.mainflow

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import ru.brametra.android.web.ui.MainActivity

/** Hands the store's update info to [UpdateInfoHandler]. */
class UpdateInfoListener(private val activity: MainActivity) : OnSuccessListener<AppUpdateInfo> {
    /**
     * A failed request never reaches onSuccess, so no handler runs then.
     */
    override fun onSuccess(info: AppUpdateInfo) = UpdateInfoHandler(activity)(info)
}
