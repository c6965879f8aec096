/*
 * Matching is exact and case-sensitive against the constant names, so a server name that differs
 * only in case also gives null.
 */
package app.auth

/**
 * Server exception names (LoginDto.name) the one-time-code login screen reacts to; other names
 * give null.
 */
enum class AuthErrorType {
    UnSupportedLoginOrNotExistUserException,
    EmailNotConfirmedException,
    UserBlockedException,
    AppSiteException,
    PhoneNotConfirmedException,
}

object AuthError {
    /** An unknown or missing name gives null. */
    fun from(name: String?): AuthErrorType? = AuthErrorType.entries.find { it.name == name }
}
