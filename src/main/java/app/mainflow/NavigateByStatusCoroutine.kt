/*
 * Maps a sign-in status to at most one navigation event on navEventFlow, suspending while the
 * event is emitted. USER_NOT_ACTIVE, RATE_LIMITER and SECOND_STAGE_COMPLETE emit nothing. Null and
 * any status not listed only write a debug log.
 */
package app.mainflow

import android.util.Log
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.config.VerificationType

suspend fun MainActivityViewModel.navigateByUserStatus(status: UserStatus?) {
        when (status) {
            UserStatus.USER_DELETED -> {
                navEventFlow.emit(NavEvent.DeletedUserDialogEvent)
            }
            UserStatus.GOOGLE_SIGN_IN_WITHOUT_PHONE -> {
                navEventFlow.emit(NavEvent.PhoneNavEvent)
            }
            UserStatus.USER_NOT_ACTIVE -> {}
            UserStatus.YANDEX_SIGN_IN_WITHOUT_EMAIL -> {
                navEventFlow.emit(NavEvent.EmailNavEvent)
            }
            UserStatus.RATE_LIMITER -> {
                //do nothing
            }
            UserStatus.REGISTRATION_COMPLETED -> {
                navEventFlow.emit(NavEvent.MainNavEvent)
            }
            UserStatus.SECOND_STAGE_COMPLETE -> {
                //do nothing
            }
            // SMS_SENT opens code verification in registration mode rather than another
            // verification type.
            UserStatus.SMS_SENT -> {
                navEventFlow.emit(
                    NavEvent.OnNavigateToSmsCodeVerification(
                        type = VerificationType.REGISTRATION
                    )
                )
            }
            // SMS_CODE_SENT leads to the employee screen, not to code entry.
            UserStatus.SMS_CODE_SENT -> {
                navEventFlow.emit(NavEvent.EmployeeNavEvent)
            }
            else -> {
                Log.d(tag, "navigateByUserStatus: status not found!!!")
            }
        }
    }
