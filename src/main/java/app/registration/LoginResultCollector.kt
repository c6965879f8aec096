/*
 * Turns each ErrorResult from the password login flow into view-model state: loading flags, error
 * events and navigation by user status. Every branch except Idle clears isRequestRunning.
 */
package app.registration

import android.util.Log
import app.auth.ErrorResult
import app.support.Event
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.config.UserStatus

class LoginResultCollector(
    private val viewModel: RegisterViewModel,
) : FlowCollector<ErrorResult> {
    override suspend fun emit(value: ErrorResult) {
        when (value) {
            is ErrorResult.Idle -> {
                viewModel.loading.postValue(true)
            }
            is ErrorResult.SuccessPayload -> {
                viewModel.navigateByUserStatus(value.payload as UserStatus?)
                viewModel.isRequestRunning = false
            }
            is ErrorResult.Failure -> {
                // The cast requires logTag to hold a String.
                val logTag = viewModel.logTag.value as String
                Log.d(logTag, "login: error message: ${value.message}")
                viewModel.loading.postValue(false)

                // A failure with this one fixed message is logged and ends the request, but posts
                // no error event.
                if (value.message != "Ваша учётная запись удалена") {
                    viewModel.errorMessage.postValue(Event(value.message))
                }

                viewModel.isRequestRunning = false
            }
            is ErrorResult.NotCriticalError -> {
                // Unlike Failure, the message is shown and navigation still follows the payload
                // status.
                viewModel.errorMessage.postValue(Event(value.message))
                viewModel.navigateByUserStatus(value.payload as UserStatus?)
                viewModel.isRequestRunning = false
            }
        }
    }
}
