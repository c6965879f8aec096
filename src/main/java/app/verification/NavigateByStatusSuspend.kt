package app.verification

import app.support.Event
import ru.brametra.android.web.R
import ru.brametra.android.web.config.UserStatus

private suspend fun VerificationViewModel.navigateByUserStatus(status: UserStatus?) {
    // A null status surfaces an error; any status other than REGISTRATION_COMPLETED leaves the
    // screen unchanged.
    if (status == null) {
        _state.value = state.value.copy(error = Event(resourcesRepository.getString(R.string.unknown_user_status)))
    } else {
        when (status) {
            UserStatus.REGISTRATION_COMPLETED -> {
                clearFieldsMessages()
                eventChannel.emit(LoginRepository.Navigate)
            }
            else -> Unit
        }
    }
}
