/*
 * Wraps Android's Patterns expressions in checks that Java can call as static methods through
 * @JvmStatic. isEmail and isPhoneNumber hold the logic, and the other functions are aliases of
 * those two or a digit filter.
 */
package validation

import android.util.Patterns

/**
 * Tells whether a login is an e-mail address or a phone number. The screens name it in several
 * packages (app.util, app.validation, util); those names point here.
 */
object EmailValidator {
    @JvmStatic
    fun isEmail(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()

    /** The e-mail check of the register, e-mail and restore screens. */
    @JvmStatic
    fun isValid(value: String): Boolean = isEmail(value)

    @JvmStatic
    fun isPhoneNumber(value: String): Boolean = Patterns.PHONE.matcher(value).matches()

    @JvmStatic
    fun isPhone(value: String): Boolean = isPhoneNumber(value)

    /** The digits of a phone number as typed or pasted, e.g. "+7 (900) 123-45-67" gives "79001234567". */
    @JvmStatic
    fun digitsOnly(value: String): String = value.filter(Char::isDigit)

    /**
     * Same result as digitsOnly; no country prefix is added or removed.
     */
    @JvmStatic
    fun normalizePhone(value: String): String = digitsOnly(value)

    /**
     * Not an e-mail check: registerTag(initializer) is kotlin.lazy(initializer), a lazily computed log
     * tag; VacancyRepositoryImpl calls it and drops the result.
     */
    fun <T> registerTag(initializer: () -> T) = lazy(initializer)
}
