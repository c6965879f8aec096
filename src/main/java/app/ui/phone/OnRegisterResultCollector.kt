/*
 * Maps each result of the registration flow onto the PhoneViewModel's LiveData: the loading flag,
 * field errors, navigation events or an error message. Empty switches loading on, while Error and
 * Success switch it off before acting on the payload, so a loading indicator follows the flow's
 * progress.
 */
package app.ui.phone

import app.auth.Result
import app.support.Event
import app.ui.phone.PhoneViewModel.Route
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.FieldsErrorsTypes
import ru.brametra.android.web.config.UserStatus

/**
 * Holds no state of its own; every emission is applied to the view model it was built with.
 */
class OnRegisterResultCollector(
    private val viewModel: PhoneViewModel
) : FlowCollector<Result<UserStatus?>> {
    override suspend fun emit(value: Result<UserStatus?>) {
        when (value) {
            is Result.Error -> {
                viewModel.loading.postValue(false)
                // The payload is cast unchecked to a list of field/message pairs, so any other
                // payload type fails here at runtime.
                viewModel.showFieldsErrors(value.payload as List<Pair<FieldsErrorsTypes, String?>>)
            }
            // Empty is the only case that turns loading on.
            Result.Empty -> viewModel.loading.postValue(true)
            is Result.Success -> {
                viewModel.loading.postValue(false)
                val userStatus = value.payload
                // A null status shows a generic error; statuses other than SMS_SENT and REGISTRATION_COMPLETED
                // are ignored.
                if (userStatus !== null) {
                    when (userStatus) {
                        UserStatus.SMS_SENT -> viewModel.navigation.postValue(Event(Route.SMS_SENT))
                        UserStatus.REGISTRATION_COMPLETED -> viewModel.navigation.postValue(Event(Route.LOGGED_AREA))
                        else -> Unit
                    }
                } else viewModel.errorMessage.value =
                    Event(viewModel.resources.getString(R.string.unknown_user_status))
            }
            else -> Unit
        }
    }
}
