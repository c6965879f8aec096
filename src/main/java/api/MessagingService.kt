/*
 * Injection runs before super.onCreate, so fields are set before the base service starts; the
 * instance must be a WHFirebaseMessagingService and the generated component a
 * MessagingServiceInjector, or the casts throw.
 */
package api

import app.messaging.MessagingServiceInjector
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import ru.brametra.android.web.net.WHFirebaseMessagingService

/** Injects the messaging service from a service component before it starts. */
abstract class MessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as MessagingServiceInjector)
            .injectMessagingService(this as WHFirebaseMessagingService)
        super.onCreate()
    }
}
