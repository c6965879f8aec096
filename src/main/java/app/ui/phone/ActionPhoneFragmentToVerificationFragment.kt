/*
 * Holds the arguments for the move from the phone screen to the verification screen and writes
 * them into a Bundle under fixed keys that the destination reads. A new Bundle is built on every
 * read of arguments.
 */
package app.ui.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType

// Navigation action from the phone screen to the verification screen.
data class ActionPhoneFragmentToVerificationFragment(
    val email: String? = null,
    val phone: String? = null,
    val whatsApp: String? = null,
    val function: Function,
    val verificationType: VerificationType,
    val isBackEnabled: Boolean,
    val backendMessage: String,
): NavDirections {

    override val actionId: Int
        get() = R.id.action_phoneFragment_to_verificationFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()

            // The branch depends on the declared type of Function, not on the value. If that type
            // implements Parcelable, the value is stored as a parcel; otherwise, if it is
            // Serializable, it is stored as a serializable. If it is neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
                result.putParcelable("function", function as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
                result.putSerializable("function", function as Serializable)
            }

            // VerificationType follows the same rule.
            if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
                result.putParcelable("verificationType", verificationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                result.putSerializable("verificationType", verificationType as Serializable)
            }

            // A null email or phone is stored as a null entry, so the key is present even when no
            // value was passed.
            result.putString("email", email);
            result.putString("phone", phone)

            // The key is whats_app, not the property name, and readers must use that spelling.
            result.putString("whats_app", whatsApp);
            result.putBoolean("isBackEnabled", isBackEnabled)

            result.putString("backendMessage", backendMessage);
            return result
        }
}
