/*
 * Navigation action from login to the web screen, carrying an id array, a password-change flag and
 * pei, plus fixed defaults for channel, query, ids and deeplink, all written into one argument
 * bundle.
 */
package app.login2

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ru.brametra.android.web.R

@Suppress("ClassName")
data class ActionLoginToWeb(
    val ids: LongArray?,
    val changePasswordFromMobileApp: Boolean,
    val pei: String?,
) : NavDirections {
    val channel: String? = null
    val queryParams: String? = null
    /**
     * Fixed defaults outside the constructor: -1L for the single ids and null for the strings,
     * sent by every instance.
     */
    val id: Long = -1L
    val secondId: Long = -1L
    val deeplinkUri: String? = null

    override val actionId get() = R.id.action_loginFragment_to_webFragment

    override val arguments get() = bundleOf(
        "channel" to channel,
        "query_params" to queryParams,
        "ids" to ids,
        "id" to id,
        "secondId" to secondId,
        "deeplinkUri" to deeplinkUri,
        "changePasswordFromMobileApp" to changePasswordFromMobileApp,
        "pei" to pei,
    )

    /**
     * Hashes ids by content rather than identity, so arrays {1, 2} and {1, 2} give equal hashes; a
     * null array contributes 0.
     */
    override fun hashCode(): Int {
        var result = channel?.hashCode() ?: 0
        result = 31 * result + (queryParams?.hashCode() ?: 0)
        result = 31 * result + (ids?.contentHashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + secondId.hashCode()
        result = 31 * result + (deeplinkUri?.hashCode() ?: 0)
        result = 31 * result + changePasswordFromMobileApp.hashCode()
        result = 31 * result + (pei?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "ActionLoginFragmentToWebFragment(channel=$channel, queryParams=$queryParams, " +
            "ids=${ids.contentToString()}, id=$id, secondId=$secondId, deeplinkUri=$deeplinkUri, " +
            "changePasswordFromMobileApp=$changePasswordFromMobileApp, pei=$pei)"
}
