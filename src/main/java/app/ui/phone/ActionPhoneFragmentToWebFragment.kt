/*
 * Holds the arguments for the move from the phone screen to the web screen and writes each one
 * into a new Bundle on every read of arguments, under fixed keys.
 */
package app.ui.phone

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.brametra.android.web.R

// Navigation action from the phone screen to the web screen.
data class ActionPhoneFragmentToWebFragment(
    val channel: String? = null,
    val queryParams: String? = null,
    val ids: LongArray?,
    val id: Long = -1L,
    val secondId: Long = -1L,
    val deeplinkUri: String? = null,
    val changePasswordFromMobileApp: Boolean,
    val pei: String?,
) : NavDirections{

    override val actionId: Int
        get() = R.id.action_phoneFragment_to_webFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()

            result.putString("channel", channel);
            // This key is query_params in snake case, unlike the other keys.
            result.putString("query_params", queryParams);
            result.putLongArray("ids", ids);
            // id and secondId default to -1 when not passed, and both are written in every case.
            result.putLong("id", id);
            result.putLong("secondId", secondId);
            result.putString("deeplinkUri", deeplinkUri);
            result.putBoolean("changePasswordFromMobileApp", changePasswordFromMobileApp);
            result.putString("pei", pei)
            return result
        }
}
