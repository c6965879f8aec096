/*
 * Describes navigation to the complete-profile screen, and arguments builds a new Bundle on each
 * read. Only function comes from the constructor. The three name fields start as null and are
 * never assigned, so their entries are always null, and two instances with equal function compare
 * equal.
 */
package app.verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function

class CompleteProfileDirections(val function: Function) : NavDirections {

    val firstName: String? = null
    val middleName: String? = null
    val lastName: String? = null

    override val actionId: Int
        get() = R.id.action_verificationFragment_to_completeProfileFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Chooses the Bundle method by the runtime type of Function. If Function is neither
            // Parcelable nor Serializable, no "function" entry is written.
            if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
                result.putParcelable("function", this.function as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
                result.putSerializable("function", function)
            }
            result.putString("firstName", this.firstName)
            result.putString("middleName", this.middleName)
            result.putString("lastName", this.lastName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteProfileDirections) return false
        return firstName == other.firstName &&
                middleName == other.middleName &&
                lastName == other.lastName &&
                function == other.function
    }

    override fun hashCode(): Int {
        var result = 0
        // Any?.hashCode() returns 0 for null. With all names null, result stays 0 through three
        // steps, so the hash equals function.hashCode().
        result = 31 * result + (firstName.hashCode())
        result = 31 * result + (middleName.hashCode())
        result = 31 * result + (lastName.hashCode())
        result = 31 * result + (function.hashCode())
        return result
    }

    override fun toString(): String {
        return "ActionVerificationFragmentToCompleteProfileFragment(firstName=$firstName, middleName=$middleName, lastName=$lastName, function=$function)"
    }
}
