/*
 * Maps a user status to a one-shot navigation or error event on the register view model. Each
 * handled status posts at most one Event. USER_DELETED fires userDeletedEvent instead of
 * navigating. Statuses without a branch do nothing, and a null status shows the unknown-status
 * error.
 */
package app.registration

import android.util.Log
import app.support.Event
import ru.brametra.android.web.R
import ru.brametra.android.web.config.UserStatus

class NavigateByStatusAction(
    private val status: UserStatus?,
    private val viewModel: RegisterViewModel,
) {
    fun execute() {
        if (status != null) {
            when (status) {
                UserStatus.USER_DELETED -> {
                    // Assigned through value rather than postValue, unlike the navigation
                    // branches.
                    viewModel.userDeletedEvent.value = Event(Unit)
                }

                UserStatus.SMS_SENT -> {
                    // The cast requires logTag to hold a String in each logging branch.
                    Log.d(viewModel.logTag.value as String, "login: to sms code verification")
                    viewModel.navigationEvent.postValue(
                        Event(
                            RegisterViewModel.RegisterEvent.SMS_CODE_VERIFICATION,
                        ),
                    )
                }

                UserStatus.SMS_CODE_SENT -> {
                    Log.d(viewModel.logTag.value as String, "login: to complete profile")
                    viewModel.navigationEvent.postValue(
                        Event(
                            RegisterViewModel.RegisterEvent.COMPLETE_PROFILE,
                        ),
                    )
                }

                // A social sign-in that lacks a contact detail goes to the screen that collects
                // it: phone for Google, email for Yandex.
                UserStatus.GOOGLE_SIGN_IN_WITHOUT_PHONE -> {
                    viewModel.navigationEvent.postValue(
                        Event(
                            RegisterViewModel.RegisterEvent.PHONE_VERIFICATION,
                        ),
                    )
                }

                UserStatus.YANDEX_SIGN_IN_WITHOUT_EMAIL -> {
                    viewModel.navigationEvent.postValue(
                        Event(
                            RegisterViewModel.RegisterEvent.ADD_EMAIL,
                        ),
                    )
                }

                UserStatus.REGISTRATION_COMPLETED -> {
                    Log.d(viewModel.logTag.value as String, "login: to logged area")
                    viewModel.navigationEvent.postValue(
                        Event(
                            RegisterViewModel.RegisterEvent.LOGGED_AREA,
                        ),
                    )
                }

                else -> Unit
            }
        } else {
            // A null status is treated as an error, not silently ignored like unmatched statuses.
            viewModel.errorMessage.value =
                Event(viewModel.resourceProvider.getString(R.string.unknown_user_status))
        }
    }
}
