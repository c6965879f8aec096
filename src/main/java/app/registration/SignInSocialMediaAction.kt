/*
 * Runs a social sign-in with the given token and clients. Upstream errors go to
 * SignInErrorHandler, and each emitted result goes to a new SignInStatusCollector.
 */
package app.registration

import kotlinx.coroutines.flow.catch
import ru.brametra.android.web.config.SocialNetClients

class SignInSocialMediaAction(
    private val viewModel: RegisterViewModel,
    private val token: String,
    private val clients: SocialNetClients,
) {
    suspend operator fun invoke() {
        viewModel.loginRepository
            .signInWithSocial(token, clients)
            .catch { error ->
                SignInErrorHandler(viewModel, error).handle()
            }
            .collect { status ->
                SignInStatusCollector(viewModel, clients).emitStatus(status)
            }
    }
}
