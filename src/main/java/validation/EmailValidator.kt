package validation

import android.util.Patterns

/**
 * Tells whether a login is an e-mail address or a phone number.
 */
object EmailValidator {
    @JvmStatic
    fun isEmail(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()

    @JvmStatic
    fun isPhoneNumber(value: String): Boolean = Patterns.PHONE.matcher(value).matches()

    fun isPhone(value: String) = isPhoneNumber(value)
}
