/*
 * Builds a notification channel at default importance; the NotificationChannel constructor needs
 * API 26 or later.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager

/** Creates a push channel; the caller sets its description and light colour. */
object ChannelFactory {
    fun create(id: String, name: String) = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
}
