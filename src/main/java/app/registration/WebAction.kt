/*
 * Describes navigation from the register screen to the web screen and flattens its eight fields
 * into a Bundle. Every key is written, even when its value is null.
 */
package app.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.brametra.android.web.R

data class WebAction(
    val channel: String? = null,
    val queryParams: String? = null,
    val ids: LongArray?,
    val id: Long = -1L,
    val secondId: Long = -1L,
    val deeplinkUri: String? = null,
    val changePasswordFromMobileApp: Boolean = false,
    val pei: String? = null,
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("channel", this.channel)
        // The bundle key is query_params, not the property name.
        result.putString("query_params", this.queryParams)
        result.putLongArray("ids", this.ids)
        // id and secondId default to -1L when they are not given.
        result.putLong("id", this.id)
        result.putLong("secondId", this.secondId)
        result.putString("deeplinkUri", this.deeplinkUri)
        result.putBoolean("changePasswordFromMobileApp", this.changePasswordFromMobileApp)
        result.putString("pei", this.pei)
        return result
    }

    override val actionId: Int get() = R.id.action_registerFragment_to_webFragment

    /**
     * ids is printed with contentToString, so its elements, or null, appear instead of an array
     * reference.
     */
    override fun toString(): String =
        "ActionRegisterFragmentToWebFragment(channel=$channel, queryParams=$queryParams, " +
            "ids=${ids.contentToString()}, id=$id, secondId=$secondId, deeplinkUri=$deeplinkUri, " +
            "changePasswordFromMobileApp=$changePasswordFromMobileApp, pei=$pei)"
}
