/*
 * Applies one social sign-in Result to the view model. On success it completes social registration
 * when needed, navigates and reloads the profile.
 */
package app.registration

import app.auth.Result
import app.support.Event
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.config.UserStatus

class SignInStatusCollector(
    private val viewModel: RegisterViewModel,
    private val clients: SocialNetClients,
) {
    suspend fun emitStatus(result: Result<*>) {
        when (result) {
            Result.Empty -> {
                viewModel.loading.value = true
            }
            is Result.Error -> {
                viewModel.loading.value = false
                // The cast requires an Error payload to be a String.
                viewModel.errorMessage.value = Event(result.payload as String)
                viewModel.isRequestRunning = false
            }
            is Result.Success<*> -> {
                viewModel.loading.value = false

                val userStatus = (result as Result.Success<UserStatus>).payload
                // Any status other than REGISTRATION_COMPLETED first suspends on social
                // registration for the same clients before navigation.
                if (userStatus != UserStatus.REGISTRATION_COMPLETED) {
                    viewModel.socialRegistration.awaitSocialRegistration(clients)
                }

                viewModel.navigateByUserStatus(userStatus)
                viewModel.isRequestRunning = false
                viewModel.profileRepository.loadProfile()
            }
            // Loading changes nothing, while Empty turns loading on.
            Result.Loading -> {}
        }
    }
}
