package app.registration

import app.support.Event
import kotlinx.coroutines.flow.catch
import ru.brametra.android.web.R

class LoginAction(
    private val viewModel: RegisterViewModel,
    private val email: String,
    private val password: String,
) {
    /**
     * An upstream error (no network, an unreadable body) ends the request like a failure: loading
     * and isRequestRunning are cleared and the general error is shown.
     */
    suspend operator fun invoke() {
        viewModel.loginRepository
            .signInWithPassword(email, password)
            .catch { error ->
                LoginErrorHandler(error).handle()
                viewModel.loading.postValue(false)
                viewModel.errorMessage.postValue(Event(viewModel.resources.getString(R.string.general_error)))
                viewModel.isRequestRunning = false
            }
            .collect(LoginResultCollector(viewModel))
    }
}
