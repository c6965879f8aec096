/*
 * Reports a social sign-up for the given network clients to the metric repository; it does nothing
 * else.
 */
package app.login2

import ru.brametra.android.web.config.SocialNetClients

class SocialSignUpRoutine(
    private val viewModel: LoginViewModel,
    private val netClients: SocialNetClients
) {
    suspend fun run() {
        viewModel.metricRepository.reportSocialSignUp(netClients)
    }
}
