/*
 * One-off signals from the splash view model. subscribeToViewModel turns each one into a message
 * or a navigation call, and OnNoOp leads to no action.
 */
package splash

import ru.brametra.android.web.config.VerificationType

sealed class SplashEvent {
    data class OnMessage(val message: String) : SplashEvent()
    object OnNoOp : SplashEvent()
    object OnNavigateToLogin : SplashEvent()
    /**
     * pei is forwarded as the last argument of ActionGlobalWebFragment and is null when not
     * supplied.
     */
    data class OnNavigateToLoggedArea(val pei: String? = null) : SplashEvent()
    object OnNavigateToCompleteProfile : SplashEvent()
    object OnNavigateToPhone : SplashEvent()
    object OnNavigateToEmail : SplashEvent()
    object OnNavigateToRegister : SplashEvent()
    data class OnNavigateToSmsCodeVerification(
        val type: VerificationType,
        val phone: String?,
        val whatsApp: String?,
        val email: String?,
        val isBackEnabled: Boolean,
    ) : SplashEvent()
}
