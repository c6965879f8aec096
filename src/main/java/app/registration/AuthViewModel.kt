package app.registration

/**
 * The register screen's view model (also called RegisterViewModel). Only the password mode the
 * login repository takes is written so far; the register screen adds the rest.
 */
class AuthViewModel {
    enum class PasswordMode { WITH_PASSWORD, WITHOUT_PASSWORD }
}
