package notifications

import android.content.Context
import app.update.AppState

/** NotificationHelper's name for the notification builders that stand in AppState. */
object NotificationFactory {
    fun buildNotificationWithIcon(context: Context, channelId: String, iconRes: Int?) =
        AppState.createNotificationBuilder(context, channelId, iconRes)

    fun buildDefaultNotification(context: Context) = AppState.buildDefaultNotification(context)

    fun createContentPendingIntent(
        context: Context, channelId: String, postId: Long?, postIds: List<Long>?, deepLinkUuid: Long?,
        deepLink: String?, requestCode: Int
    ) = AppState.createContentPendingIntent(context, channelId, postId, postIds, deepLinkUuid, deepLink, requestCode)

    fun createFmsPendingIntent(context: Context, queryParams: String?, requestCode: Int, action: String?, channel: String?) =
        AppState.createFmsPendingIntent(context, queryParams, requestCode, action, channel)

    fun createFmsPendingIntentWithDefaults(
        context: Context, queryParams: String?, requestCode: Int, action: String?, channel: String?, mask: Int
    ) = AppState.createFmsPendingIntentWithDefaults(context, queryParams, requestCode, action, channel, mask)
}
