/*
 * The service component implements this to fill the messaging service's fields.
 */
package app.messaging

import ru.brametra.android.web.net.WHFirebaseMessagingService

/** The service component's injection of the Firebase messaging service. */
interface MessagingServiceInjector : dagger.hilt.android.components.ServiceComponent {
    fun injectMessagingService(service: WHFirebaseMessagingService)
}
