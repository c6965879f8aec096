package app.login2

/**
 * Signs in with login and password; the view model reports the result.
 */
class LoginAction(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
) {
    suspend fun run() {
        viewModel.login(email, password)
    }
}
