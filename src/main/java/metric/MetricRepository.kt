/*
 * Declares the analytics calls: a named event, or a social sign-up identified by its client.
 */
package metric

import ru.brametra.android.web.config.SocialNetClients

/**
 * The app's analytics events.
 */
interface MetricRepository {
    suspend fun sendMetric(type: String)

    /** A sign-up through Google or Yandex. */
    suspend fun sendSocialMetric(type: SocialNetClients)
}
