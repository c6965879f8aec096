/*
 * Bundles the arguments for the move from the register screen to the verification screen: contact
 * fields, the function, the verification type, whether back is allowed and a message from the
 * backend. Only email and whatsApp have defaults, so phone must be given explicitly even when it
 * is null.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType

data class VerificationAction(
    val email: String? = null,
    val phone: String?,
    val whatsApp: String? = null,
    val function: Function,
    val verificationType: VerificationType,
    val isBackEnabled: Boolean,
    val backendMessage: String,
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        // Both function and verificationType are packed by the interfaces their classes implement,
        // Parcelable first and Serializable second; a class that is neither leaves its key out.
        if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
            result.putParcelable("function", this.function as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
            result.putSerializable("function", this.function as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
            result.putParcelable("verificationType", this.verificationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
            result.putSerializable("verificationType", this.verificationType as Serializable)
        }
        result.putString("email", this.email)
        result.putString("phone", this.phone)
        // The key is whats_app, not the property name, so the receiving side has to read that
        // spelling.
        result.putString("whats_app", this.whatsApp)
        result.putBoolean("isBackEnabled", this.isBackEnabled)
        // backendMessage is non-null, so this extra is always a string.
        result.putString("backendMessage", this.backendMessage)
        return result
    }

    override val actionId: Int get() = R.id.action_registerFragment_to_verificationFragment

    override fun toString(): String =
        "ActionRegisterFragmentToVerificationFragment(email=$email, phone=$phone, whatsApp=$whatsApp, " +
            "function=$function, verificationType=$verificationType, isBackEnabled=$isBackEnabled, " +
            "backendMessage=$backendMessage)"
}
