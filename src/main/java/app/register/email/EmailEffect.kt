/*
 * One-shot events the email registration model sends its fragment; sealed, so every match over
 * them is exhaustive.
 */
package app.register.email

sealed class EmailEffect {
    data class OnError(val message: String) : EmailEffect()
    object RegistrationCompleted : EmailEffect()
    object GoogleSignInWithoutPhone : EmailEffect()
    object Unauthorized : EmailEffect()
}
