/*
 * Reports each event straight to YandexMetrica; a social sign-up is reported with its client's
 * clientId as the event name.
 */
package metric

import com.yandex.metrica.YandexMetrica
import ru.brametra.android.web.config.SocialNetClients

/** The app's events, reported to AppMetrica (active only where App activated it). */
class MetricRepositoryImpl : MetricRepository {
    override suspend fun sendMetric(type: String) = YandexMetrica.reportEvent(type)

    override suspend fun sendSocialMetric(type: SocialNetClients) = YandexMetrica.reportEvent(type.clientId)
}
