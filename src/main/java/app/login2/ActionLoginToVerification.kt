/*
 * Navigation action from login to verification carrying the contact values, function, verification
 * type, back-button flag and server message; arguments turns them into a bundle keyed by the names
 * the destination reads.
 */
package app.login2

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType

@Suppress("ClassName")
data class ActionLoginToVerification(
    val email: String?,
    val phone: String?,
    val whatsApp: String?,
    val function: Function,
    val verificationType: VerificationType,
    val isBackEnabled: Boolean,
    val backendMessage: String,
) : NavDirections {
    override val actionId get() = R.id.action_loginFragment_to_verificationFragment

    /**
     * Keys must match the destination's argument names: whatsApp is stored under whats_app, and
     * null contacts go in as null entries.
     */
    override val arguments get() = bundleOf(
        "function" to function,
        "verificationType" to verificationType,
        "email" to email,
        "phone" to phone,
        "whats_app" to whatsApp,
        "isBackEnabled" to isBackEnabled,
        "backendMessage" to backendMessage,
    )

    override fun toString() =
        "ActionLoginFragmentToVerificationFragment(email=$email, phone=$phone, whatsApp=$whatsApp, " +
            "function=$function, verificationType=$verificationType, isBackEnabled=$isBackEnabled, " +
            "backendMessage=$backendMessage)"
}
