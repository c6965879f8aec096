/*
 * Bundles the arguments for the navigation action from the restore screen to the verification
 * screen. actionId picks the destination, and arguments builds a fresh Bundle on each read. It
 * writes function and verificationType through whichever of Parcelable or Serializable their class
 * implements, then the strings and the flag under fixed keys.
 */
package restore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType

data class ActionRestoreFragmentToVerificationFragment(
    val email: String?,
    val phone: String?,
    val whatsApp: String?,
    val function: Function,
    val verificationType: VerificationType,
    val isBackEnabled: Boolean,
    val backendMessage: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_restoreFragment_to_verificationFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // If Function implements neither interface, no "function" entry is written at all; the
        // same holds for verificationType below.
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
        // The key here is whats_app, which differs from the property name.
        result.putString("whats_app", this.whatsApp)
        result.putBoolean("isBackEnabled", this.isBackEnabled)
        result.putString("backendMessage", this.backendMessage)
        return result
    }

}
