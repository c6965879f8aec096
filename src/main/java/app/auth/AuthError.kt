package app.auth

/**
 * Server exception names (LoginDto.name) the one-time-code login reacts to.
 */
enum class AuthErrorType {
    PhoneNotSetException,
    PhoneNotConfirmedException,
    RegistrationNotCompletedException,
    LoginWithoutPasswordCodeResendException,
    UnSupportedLoginOrNotExistUserException,
    EmailNotConfirmedException,
    UserBlockedException,
    AppSiteException,
}

object AuthError {
    /** An unknown or missing name gives null. */
    fun from(name: String?): AuthErrorType? = AuthErrorType.entries.find { it.name == name }
}
