/*
 * Turns a user status into a one-shot splash event emitted on the event flow: a message for a
 * missing status, a navigation event for statuses with a destination, and nothing for the rest.
 */
package splash

import android.util.Log
import ru.brametra.android.web.R
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.config.VerificationType

suspend fun SplashViewModel.navigateByUserStatus(userStatus: UserStatus?) {
    // A null status produces a localized message instead of navigation and returns early.
    if (userStatus == null) {
        val unknownUserStatus = resourcesRepository.getString(R.string.unknown_user_status)
        eventFlow.emit(SplashEvent.OnMessage(unknownUserStatus))
        return
    }

    when (userStatus) {
        // These statuses emit no event, so the splash screen stays where it is.
        UserStatus.USER_DELETED,
        UserStatus.SECOND_STAGE_COMPLETE,
        UserStatus.USER_NOT_ACTIVE,
        UserStatus.RATE_LIMITER,
        -> Unit

        UserStatus.SMS_SENT -> {
            Log.d(this::class.java.simpleName, "login: to sms code verification")
            // Sends registration-type verification with three empty strings and true as the
            // remaining arguments.
            eventFlow.emit(
                SplashEvent.OnNavigateToSmsCodeVerification(
                    VerificationType.REGISTRATION,
                    "",
                    "",
                    "",
                    true,
                ),
            )
        }

        UserStatus.SMS_CODE_SENT -> {
            Log.d(this::class.java.simpleName, "login: to complete profile")
            eventFlow.emit(SplashEvent.OnNavigateToCompleteProfile)
        }

        UserStatus.GOOGLE_SIGN_IN_WITHOUT_PHONE -> {
            eventFlow.emit(SplashEvent.OnNavigateToPhone)
        }

        UserStatus.YANDEX_SIGN_IN_WITHOUT_EMAIL -> {
            eventFlow.emit(SplashEvent.OnNavigateToEmail)
        }

        UserStatus.REGISTRATION_COMPLETED -> {
            eventFlow.emit(SplashEvent.OnNavigateToLoggedArea(null))
        }

        else -> {
            // Reached for statuses not listed above, and only logs without emitting any event.
            Log.d(this::class.java.simpleName, "navigateByUserStatus: status not found!!!")
        }
    }
}
