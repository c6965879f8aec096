/*
 * Requests one runtime permission through an activity-result launcher registered on the fragment.
 * When the user denies it and the system would not show a rationale, it opens a non-cancelable
 * dialog, but only if a string resource or a title was supplied. requestPermission stores the
 * permission, resource id and title in fields that the launcher callback reads later, so they are
 * set before launch and are overwritten by each new request. The callback reports only granted
 * permissions; the dialog path reports through onDialogShown.
 */
package app.support

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import logging.Logger
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.dialog.DisabledPermissionsDialog

/**
 * Requests a single permission and can show [DisabledPermissionsDialog]
 * when the permission is disabled.
 */
class DisabledPermissionsRequester(
    private val fragment: Fragment,
    private val callback: DisabledPermissionsCallback
) {

    private var permission: String? = null
    @StringRes
    private var resourceId: Int? = null
    private var permissionTitle: String? = null

    /**
     * Registered in a field initializer, at construction, because AndroidX requires result
     * launchers to be registered before the fragment reaches the created state.
     */
    private val launcher: ActivityResultLauncher<String> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result ->
        if (result) {
            permission?.let { callback.onPermissionResult(it) }
        }

        // Failures here, such as requireContext on a detached fragment or a failed package lookup,
        // are logged so the result callback does not throw.
        try {
            permission?.let { perm ->
                fragment.context?.packageManager?.let { pm ->
                    if (!result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val packageInfo = pm.getPackageInfo(
                            fragment.requireContext().packageName,
                            PackageManager.GET_PERMISSIONS
                        )
                        // Only permissions the app declares in its manifest are considered, since
                        // an undeclared permission is also denied without a rationale.
                        packageInfo.requestedPermissions?.let {
                            if (it.contains(perm)) {
                                val showRationale = fragment.shouldShowRequestPermissionRationale(perm)
                                if (!showRationale) {
                                    if (resourceId != null || permissionTitle != null) {
                                        showDisabledPermissionsDialog()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.error(t)
        }
    }

    /**
     * Request [permission].
     *
     * @param resourceId is used in title of showed dialog
     */
    fun requestPermission(permission: String?, @StringRes resourceId: Int?, permissionTitle: String?) {
        this.permission = permission
        this.resourceId = resourceId
        this.permissionTitle = permissionTitle
        // A null permission only clears the stored state and launches nothing, as happens with
        // notificationPermission below Android 13.
        if (permission != null) {
            try {
                launcher.launch(permission)
            } catch (t: Throwable) {
                Logger.error(t)
            }
        }
    }

    /**
     * Shows [DisabledPermissionsDialog] for the requested permission.
     */
    fun showDisabledPermissionsDialog() {
        callback.onDialogShown()

        val context = fragment.requireContext()

        // Without a resource id, the title format is filled with an empty string.
        val resourceName = resourceId?.let { resId ->
            context.getString(resId)
        } ?: ""

        val tag = DisabledPermissionsDialog.TAG
        val fragmentManager = fragment.childFragmentManager
        val title = String.format(
            context.getString(R.string.disabled_permissions_title_read_ext),
            resourceName
        )
        val message = context.getString(R.string.disabled_permissions_message_read_ext)

        // With isCancelable false, back presses and outside taps do not close the dialog; it is
        // shown on the child fragment manager, so it is tied to this fragment.
        DisabledPermissionsDialog().apply {
            isCancelable = false
            arguments = bundleOf(
                "title" to title,
                "message" to message
            )
        }.show(fragmentManager, tag)
    }

    companion object {
        /**
         * POST_NOTIFICATIONS is introduced in Android 13, so for earlier OS's it returns null.
         */
        val notificationPermission: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.POST_NOTIFICATIONS
            else
                null
    }

    /**
     * Interface to notify about callback events.
     */
    interface DisabledPermissionsCallback {
        fun onDialogShown()
        fun onPermissionResult(permission: String)
    }
}
