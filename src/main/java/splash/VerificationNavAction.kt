/*
 * Describes the move from the splash screen to the verification screen and flattens its seven
 * values into a Bundle under fixed keys. Function and VerificationType are stored according to
 * whether their class implements Parcelable or Serializable. Contact details and flags go in as
 * plain strings and a boolean. equals, hashCode and toString cover the same seven fields, so two
 * actions with equal values compare equal and hash alike.
 */
package splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType

class VerificationNavAction(
    val email: String?,
    val phone: String?,
    val whatsApp: String?,
    val function: Function,
    val verificationType: VerificationType,
    val isBackEnabled: Boolean,
    val backendMessage: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_splashFragment_to_verificationFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
                result.putParcelable("function", this.function as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
                result.putSerializable("function", this.function as Serializable)
            }
            // Uses the same runtime choice as for function: Parcelable first, Serializable second.
            // The key is absent if VerificationType implements neither.
            if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
                result.putParcelable("verificationType", this.verificationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                result.putSerializable("verificationType", this.verificationType as Serializable)
            }
            result.putString("email", email)
            result.putString("phone", phone)
            // The key is whats_app, not the property name whatsApp, and readers of the bundle need
            // this exact spelling.
            result.putString("whats_app", whatsApp)
            result.putBoolean("isBackEnabled", isBackEnabled)
            result.putString("backendMessage", backendMessage)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerificationNavAction) return false
        return email == other.email && phone == other.phone && whatsApp == other.whatsApp &&
            function == other.function && verificationType == other.verificationType &&
            isBackEnabled == other.isBackEnabled && backendMessage == other.backendMessage
    }

    override fun hashCode(): Int {
        // email uses Kotlin's nullable hashCode extension, which gives 0 for null, the same as the
        // explicit ?: 0 on phone and whatsApp.
        var result = email.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (whatsApp?.hashCode() ?: 0)
        result = 31 * result + function.hashCode()
        result = 31 * result + verificationType.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, matching java.lang.Boolean.
        result = 31 * result + isBackEnabled.hashCode()
        result = 31 * result + backendMessage.hashCode()
        return result
    }

    override fun toString(): String {
        // The label names the action ActionSplashFragmentToVerificationFragment rather than
        // VerificationNavAction, so logs show that name.
        return "ActionSplashFragmentToVerificationFragment(email=$email, phone=$phone, whatsApp=$whatsApp, function=$function, verificationType=$verificationType, isBackEnabled=$isBackEnabled, backendMessage=$backendMessage)"
    }
}
