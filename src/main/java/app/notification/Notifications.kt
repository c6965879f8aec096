package app.notification

import android.app.NotificationManager
import android.content.Context

// What MainActivity needs of api.NotificationHelper (push area, not compiling yet): cancel a notification by id.
object Notifications {
    fun cancelNotification(context: Context, id: Int?) {
        id?.let { (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(it) }
    }
}
