/*
 * The application component implements this to fill the notification-button receiver's fields.
 */
package app.messaging

import ru.brametra.android.web.net.NotificationActionButtonReceiver

/** The application component's entry point that injects the notification-button receiver. */
interface AppEntryPoint {
    fun injectReceiver(notificationActionButtonReceiver: NotificationActionButtonReceiver)
}
