/*
 * Lists the navigation targets the login flow can request as a sealed hierarchy, so a when over it
 * can be exhaustive. Every case is a stateless singleton except the SMS-code one.
 */
package app.login2

import ru.brametra.android.web.config.VerificationType

sealed class AuthNavigationEvent {
    object OnGoogleOneTap : AuthNavigationEvent()

    object OnSignInWithEmailOrPhone : AuthNavigationEvent()

    object OnCreateAccount : AuthNavigationEvent()

    object OnSignInWithPassword : AuthNavigationEvent()

    object OnSignInWithApple : AuthNavigationEvent()

    object OnSignInWithGoogle : AuthNavigationEvent()

    object OnSignInWithVk : AuthNavigationEvent()

    object OnSignInWithMailRu : AuthNavigationEvent()

    /**
     * Carries the verification type plus phone, WhatsApp and email strings. Back navigation stays
     * allowed unless isBackEnabled is passed as false.
     */
    data class OnNavigateToSmsCodeVerification(
        val type: VerificationType,
        val phone: String,
        val whatsApp: String,
        val email: String,
        val isBackEnabled: Boolean = true
    ) : AuthNavigationEvent()

    object OnNavigateToMain : AuthNavigationEvent()

    object OnNavigateToPasswordRecovery : AuthNavigationEvent()

    object OnYandexSignIn : AuthNavigationEvent()

    object OnNavigateToGoogleWithoutPhone : AuthNavigationEvent()

    object OnNavigateToYandexWithoutEmail : AuthNavigationEvent()

    object OnNavigateToSmsCodeSent : AuthNavigationEvent()

    object OnNavigateToUserDeleted : AuthNavigationEvent()

    object OnNavigateToError : AuthNavigationEvent()

    companion object
}
