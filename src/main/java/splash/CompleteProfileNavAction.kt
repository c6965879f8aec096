/*
 * Describes the navigation from the splash screen to the profile-completion screen and packs its
 * values into a Bundle under fixed keys. subscribeToViewModel builds it with only a Function, and
 * the three name fields stay null.
 */
package splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function

class CompleteProfileNavAction(
    val function: Function,
) : NavDirections {
    /**
     * Initialised to null and never reassigned, so the name keys below are always written with
     * null values.
     */
    val firstName: String? = null
    val middleName: String? = null
    val lastName: String? = null

    override val actionId: Int
        get() = R.id.action_splashFragment_to_completeProfileFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs at runtime. Parcelable is tried before Serializable, and if Function
            // implements neither, the "function" key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
                result.putParcelable("function", this.function as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
                result.putSerializable("function", this.function as Serializable)
            }
            result.putString("firstName", firstName)
            result.putString("middleName", middleName)
            result.putString("lastName", lastName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteProfileNavAction) return false
        return firstName == other.firstName &&
            middleName == other.middleName &&
            lastName == other.lastName &&
            function == other.function
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null String? returns 0. With all three names null, the result
        // before the last step is 31*(31*0+0)+0 = 0, so the total equals function.hashCode().
        var result = firstName.hashCode()
        result = 31 * result + middleName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + function.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSplashFragmentToCompleteProfileFragment(" +
            "firstName=$firstName, middleName=$middleName, lastName=$lastName, function=$function)"
    }
}
