/*
 * A closed set of one-off actions that the verification view model sends to the screen. The
 * objects carry no data; only ShowToast carries its text. The companion maps outcomes onto these
 * actions.
 */
package app.verification

import ru.brametra.android.web.config.UserStatus

/**
 * One-off navigation and messages from [VerificationViewModel] to the screen ([EventHandler]). The
 * view model names the type NavigationAction.
 */
sealed class VerificationEvent {
    object OpenWeb : VerificationEvent()
    object Back : VerificationEvent()
    object CompleteProfile : VerificationEvent()
    object Login : VerificationEvent()
    data class ShowToast(val message: String) : VerificationEvent()
    object OpenChangePassword : VerificationEvent()

    /**
     * Confirmed and Completed are the very instances CompleteProfile and OpenChangePassword, so
     * when-branches on those objects also match them.
     */
    companion object {
        /** Registration code confirmed: on to the profile form. */
        val Confirmed: VerificationEvent = CompleteProfile

        /** Password-recovery code confirmed: the web screen changes the password. */
        val Completed: VerificationEvent = OpenChangePassword

        /** Only a completed registration leads on (NavigateByStatusSuspend.kt routes the login result). */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun ByStatus(status: UserStatus): VerificationEvent = OpenWeb
    }
}

/**
 * NavigationAction and VerificationEvent are one type and can be used in each other's place
 * anywhere.
 */
typealias NavigationAction = VerificationEvent
