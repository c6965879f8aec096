/*
 * Describes one navigation action to the complete-profile destination. The constructor captures a
 * Function value and three optional name parts, `arguments` packs them into a new Bundle under
 * fixed keys on every read, and `actionId` names the navigation action to run. `equals`,
 * `hashCode` and `toString` all use these four values, so two instances with the same values count
 * as the same direction.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function

class ActionGlobalCompleteProfileFragment(
  public val `function`: Function,
  public val firstName: String? = null,
  public val middleName: String? = null,
  public val lastName: String? = null
) : NavDirections {

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch is chosen from Function's class, not from the value. If Function implements
      // Parcelable it is stored as a parcelable, otherwise as a serializable if it implements
      // Serializable. If it implements neither, no "function" key is written at all.
      if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
        result.putParcelable("function", this.function as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
        result.putSerializable("function", this.function as Serializable)
      }
      // Null names are still written, so each key exists; for example, firstName = null leaves
      // "firstName" present with a null value.
      result.putString("firstName", this.firstName)
      result.putString("middleName", this.middleName)
      result.putString("lastName", this.lastName)
      return result
    }

  public override val actionId: Int = R.id.action_global_completeProfileFragment

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionGlobalCompleteProfileFragment) {
      return false
    }
    if (this.firstName != other.firstName) {
      return false
    }
    if (this.middleName != other.middleName) {
      return false
    }
    if (this.lastName != other.lastName) {
      return false
    }
    if (this.function != other.function) {
      return false
    }
    return true
  }

  /**
   * Each step multiplies by 31 before adding, so swapping two names changes the hash. A null name
   * adds 0.
   */
  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (firstName?.hashCode() ?: 0)
    result = 31 * result + (middleName?.hashCode() ?: 0)
    result = 31 * result + (lastName?.hashCode() ?: 0)
    result = 31 * result + function.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionGlobalCompleteProfileFragment(firstName=${firstName}, middleName=${middleName}, lastName=${lastName}, function=${function})"
}
