package ru.brametra.android.web.ui.dialog

import android.os.Bundle

/** The dialog's navigation arguments (nav_graph: disabledPermissionsDialog). */
data class DisabledPermissionsDialogArgs(val title: String, val message: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DisabledPermissionsDialogArgs(
            requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" },
            requireNotNull(bundle.getString("message")) { "Argument \"message\" is missing" }
        )
    }
}
