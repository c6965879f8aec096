package app.verification

import androidx.lifecycle.viewModelScope
import app.support.Event
import java.io.Serializable
import kotlinx.coroutines.launch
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
                eventChannel.emit(VerificationEvent.OpenWeb)
            }
            else -> Unit
        }
    }
}

/** The one-time-code login's result, routed by the user's status (a status the app doesn't know counts as none). */
internal fun VerificationViewModel.navigateByStatus(status: Serializable?) =
    viewModelScope.launch { navigateByUserStatus(status as? UserStatus) }
