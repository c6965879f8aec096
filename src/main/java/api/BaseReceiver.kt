/*
 * Subclasses must be NotificationActionButtonReceiver, and the application must implement
 * ComponentHolder with a component that is an AppEntryPoint, or the casts throw
 * ClassCastException.
 */
package api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.component.ComponentHolder
import app.messaging.AppEntryPoint
import ru.brametra.android.web.net.NotificationActionButtonReceiver

/** Injects the receiver from the application component on its first broadcast. */
abstract class BaseReceiver : BroadcastReceiver() {
    private var injected = false

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips injection and leaves the flag false, so the next broadcast tries
        // again.
        if (!injected && context != null) {
            injected = true
            val component = (context.applicationContext as ComponentHolder).getComponent()
            (component as AppEntryPoint).injectReceiver(this as NotificationActionButtonReceiver)
        }
    }
}
