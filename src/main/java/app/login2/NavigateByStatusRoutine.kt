/*
 * Maps a user status to one navigation event or UI change in the login view model. A null status
 * shows an "unknown user status" error, and some statuses deliberately do nothing. Any status not
 * listed falls through to a debug log.
 */
package app.login2

import android.util.Log
import app.support.Event
import ru.brametra.android.web.R
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.config.VerificationType

class NavigateByStatusRoutine(
    private val status: UserStatus?,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        when(status) {

            // A null status means the caller could not map the status, so the user sees a generic
            // error.
            null -> {
                viewModel.uiState.value = viewModel.state.value.copy(
                    error = Event(viewModel.resourcesRepository.getString(R.string.unknown_user_status))
                )
            }

            // Only this case cancels a running sign-in job before it navigates.
            UserStatus.GOOGLE_SIGN_IN_WITHOUT_PHONE -> {
                viewModel.signInJob?.cancel()
                viewModel.eventChannel.emit(AuthNavigationEvent.OnNavigateToGoogleWithoutPhone)
            }

            UserStatus.YANDEX_SIGN_IN_WITHOUT_EMAIL -> {
                viewModel.eventChannel.emit(AuthNavigationEvent.OnNavigateToYandexWithoutEmail)
            }

            // This opens registration code verification with no contact prefilled.
            UserStatus.SMS_SENT -> {
                viewModel.eventChannel.emit(AuthNavigationEvent.OnNavigateToSmsCodeVerification(
                    verificationType = VerificationType.REGISTRATION,
                    phone = "",
                    whatsApp = "",
                    email = ""
                ))
            }

            UserStatus.SMS_CODE_SENT -> {
                viewModel.eventChannel.emit(AuthNavigationEvent.OnNavigateToSmsCodeSent)
            }

            // Unchanged state: no navigation and no message.
            UserStatus.USER_NOT_ACTIVE -> Unit

            UserStatus.REGISTRATION_COMPLETED -> {
                viewModel.eventChannel.emit(AuthNavigationEvent.OnNavigateToRegistrationCompleted)
            }

            UserStatus.USER_DELETED -> {
                viewModel.eventChannel.emit(AuthNavigationEvent.OnNavigateToUserDeleted)
            }

            UserStatus.RATE_LIMITER -> Unit

            UserStatus.SECOND_STAGE_COMPLETE -> Unit

            else -> Log.d(viewModel.className, "navigateByUserStatus: status not found!!!")
        }
    }
}
