/*
 * Re-exports validation.EmailValidator in util and adds a phone-digit helper that delegates to
 * digitsOnly.
 */
package util

typealias EmailValidator = validation.EmailValidator

/** The digits of a phone number, as the phone screen's watcher names it. */
fun extractDigits(value: String): String = EmailValidator.digitsOnly(value)
