/*
 * Carries the arguments for the move from the register screen to the profile-completion screen and
 * turns them into a Bundle each time navigation reads arguments. The three name parts may be null
 * and go in as string extras, while function is packed according to the interfaces its class
 * implements at runtime.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function

data class CompleteProfileAction(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val function: Function,
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        // The function extra goes in as Parcelable if its class implements that, otherwise as
        // Serializable; if the class implements neither, no function key is written at all.
        if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
            result.putParcelable("function", this.function as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
            result.putSerializable("function", this.function as Serializable)
        }
        result.putString("firstName", this.firstName)
        result.putString("middleName", this.middleName)
        result.putString("lastName", this.lastName)
        return result
    }

    override val actionId: Int get() = R.id.action_registerFragment_to_completeProfileFragment

    override fun toString(): String =
        "ActionRegisterFragmentToCompleteProfileFragment(firstName=$firstName, middleName=$middleName, " +
            "lastName=$lastName, function=$function)"
}
