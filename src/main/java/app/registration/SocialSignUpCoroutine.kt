/*
 * Wraps onSocialMediaSignUp, which only logs a social sign-up for the given clients via
 * metricRepository, as a suspend block over a CoroutineScope. The scope argument goes unused.
 */
package app.registration

import kotlinx.coroutines.CoroutineScope
import ru.brametra.android.web.config.SocialNetClients

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun RegisterViewModel.onSocialMediaSignUp(clients: SocialNetClients) {
    metricRepository.logSocialSignUp(clients)
}

/** onSocialMediaSignUp as the block the Google sign-up handler launches. */
class SocialSignUpCoroutine(
    private val viewModel: RegisterViewModel,
    private val clients: SocialNetClients,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onSocialMediaSignUp(clients)
}
