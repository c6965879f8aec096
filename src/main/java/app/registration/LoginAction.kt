package app.registration

import kotlinx.coroutines.flow.catch

class LoginAction(
    private val viewModel: RegisterViewModel,
    private val email: String,
    private val password: String,
) {
    /**
     * Upstream errors are only printed. Loading and isRequestRunning are left unchanged.
     */
    suspend operator fun invoke() {
        viewModel.loginRepository
            .signInWithPassword(email, password)
            .catch { error -> LoginErrorHandler(error).handle() }
            .collect(LoginResultCollector(viewModel))
    }
}
