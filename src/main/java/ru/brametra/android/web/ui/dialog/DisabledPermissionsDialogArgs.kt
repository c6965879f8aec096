/*
 * Holds the two strings the dialog needs and rebuilds them from a navigation Bundle, failing at
 * once when either is absent.
 */
package ru.brametra.android.web.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The dialog's arguments as Safe Args reads them: the title and message DisabledPermissionsRequester puts in.
 */
data class DisabledPermissionsDialogArgs(val title: String, val message: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisabledPermissionsDialogArgs {
            bundle.classLoader = DisabledPermissionsDialogArgs::class.java.classLoader
            // A missing or null title or message throws IllegalArgumentException naming that
            // argument.
            return DisabledPermissionsDialogArgs(
                requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" },
                requireNotNull(bundle.getString("message")) { "Argument \"message\" is missing" }
            )
        }
    }
}
