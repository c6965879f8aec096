package app.registration

import ru.brametra.android.web.config.SocialNetClients

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun RegisterViewModel.onSocialMediaSignUp(clients: SocialNetClients) {
    // This only records the metric. No sign-up request is made here.
    metricRepository.logSocialSignUp(clients)
}
