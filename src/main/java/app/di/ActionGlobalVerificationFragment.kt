/*
 * Describes one navigation action to the verification destination. It carries three optional
 * contact values, a Function, a VerificationType, a back-enabled flag and a message. Every read of
 * `arguments` builds a new Bundle from these seven values, and `actionId` selects the navigation
 * action. `equals` and `hashCode` both use all seven values, so equal instances hash equally, and
 * `toString` lists them.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType

class ActionGlobalVerificationFragment(
  public val email: String?,
  public val phone: String?,
  public val whatsApp: String?,
  public val `function`: Function,
  public val verificationType: VerificationType,
  public val isBackEnabled: Boolean,
  public val backendMessage: String
) : NavDirections {
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The same per-type choice is made for Function and then for VerificationType: Parcelable is
      // checked before Serializable. A type that is neither is left out of the bundle.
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
      // The key is "whats_app" while the property is whatsApp, so code that reads the bundle must
      // use the snake-case key.
      result.putString("whats_app", this.whatsApp)
      result.putBoolean("isBackEnabled", this.isBackEnabled)
      // backendMessage is non-null, unlike the three contact values, which may be stored as null
      // entries.
      result.putString("backendMessage", this.backendMessage)
      return result
    }

  public override val actionId: Int = R.id.action_global_verificationFragment

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionGlobalVerificationFragment) {
      return false
    }
    if (this.email != other.email) {
      return false
    }
    if (this.phone != other.phone) {
      return false
    }
    if (this.whatsApp != other.whatsApp) {
      return false
    }
    if (this.function != other.function) {
      return false
    }
    if (this.verificationType != other.verificationType) {
      return false
    }
    // isBackEnabled is part of equality, so two directions that differ only in this flag are
    // unequal and usually hash differently.
    if (this.isBackEnabled != other.isBackEnabled) {
      return false
    }
    if (this.backendMessage != other.backendMessage) {
      return false
    }
    return true
  }

  /**
   * Fields are folded in the same order as in `equals`. A null contact value adds 0, and non-null
   * fields add their own hash after the running total is multiplied by 31.
   */
  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (phone?.hashCode() ?: 0)
    result = 31 * result + (whatsApp?.hashCode() ?: 0)
    result = 31 * result + function.hashCode()
    result = 31 * result + verificationType.hashCode()
    result = 31 * result + isBackEnabled.hashCode()
    result = 31 * result + backendMessage.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionGlobalVerificationFragment(email=${email}, phone=${phone}, whatsApp=${whatsApp}, function=${function}, verificationType=${verificationType}, isBackEnabled=${isBackEnabled}, backendMessage=${backendMessage})"
}
