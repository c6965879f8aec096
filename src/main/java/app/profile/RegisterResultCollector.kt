/*
 * Turns each Result from updateProfile into view-model state. Empty switches loading on, while
 * Error and Success switch it off. Error posts its payload as the message, and Success navigates
 * to the logged area, then starts the session. Loading changes nothing.
 */
package app.profile

import app.auth.Result
import app.support.Event
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterResultCollector(private val viewModel: CompleteProfileViewModel) :
    FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {
        when (value) {
            is Result.Error -> {
                viewModel.loading.value = false
                // The payload is cast to String, so any other payload type throws here.
                viewModel.errorEvent.value = Event(value.payload as String)
            }
            Result.Loading -> {}
            is Result.Empty -> {
                viewModel.loading.value = true
            }
            is Result.Success -> {
                viewModel.loading.value = false
                viewModel.navigationEvent.value = Event(CompleteProfileViewModel.NavigationTarget.LOGGED_AREA)
                viewModel.sessionStarter.start()
            }
        }
    }
}
