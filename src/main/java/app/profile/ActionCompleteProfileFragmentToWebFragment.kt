/*
 * Describes a navigation action from the complete-profile screen to the web screen, packing its
 * eight values into a Bundle under fixed string keys.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.brametra.android.web.R

data class ActionCompleteProfileFragmentToWebFragment(
    val channel: String? = null,
    val queryParams: String? = null,
    val ids: LongArray? = null,
    val id: Long = -1L,
    val secondId: Long = -1L,
    val deeplinkUri: String? = null,
    val changePasswordFromMobileApp: Boolean,
    val pei: String?,
) : NavDirections {
    /** The form the profile screen calls: ids, changePasswordFromMobileApp and pei. */
    constructor(ids: LongArray?, changePasswordFromMobileApp: Boolean, pei: String?) :
        this(null, null, ids, -1L, -1L, null, changePasswordFromMobileApp, pei)

    /**
     * Resource id of this action in the navigation graph, which the NavController uses to choose
     * the destination.
     */
    override val actionId: Int = R.id.action_completeProfileFragment_to_webFragment

    /**
     * A getter, so every read builds a new Bundle from the current property values.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("channel", this.channel)
            // The key is snake_case, unlike the camelCase property name and the other keys.
            result.putString("query_params", this.queryParams)
            // Null arrays and strings are still stored, so each key is always present in the
            // Bundle.
            result.putLongArray("ids", this.ids)
            result.putLong("id", this.id)
            result.putLong("secondId", this.secondId)
            result.putString("deeplinkUri", this.deeplinkUri)
            result.putBoolean("changePasswordFromMobileApp", this.changePasswordFromMobileApp)
            result.putString("pei", this.pei)
            return result
        }
}
