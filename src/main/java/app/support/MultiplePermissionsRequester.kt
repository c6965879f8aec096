package app.support

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import ru.brametra.android.web.ui.web.WebFragment

/**
 * Controller for launching multiple permissions request.
 *
 * After receiving an answer the [callback] is called.
 */
class MultiplePermissionsRequester(fragment: Fragment, callback: WebFragment.PermissionsResultListener) {

    /**
     * Stored as ResultListener, so the WebFragment listener type must implement this interface.
     */
    private val callback: ResultListener = callback

    /**
     * The permission-to-granted map from the system is passed straight to the listener.
     */
    val launcher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            this.callback.onResult(result)
        }

    /**
     * Interface to get a result of permission request.
     */
    interface ResultListener {

        fun <T> onResult(result: T)
    }
}
