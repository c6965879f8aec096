package api

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import channels.ChannelFactory
import channels.NotificationChannels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import logging.Logging
import notifications.NotificationFactory
import ru.brametra.android.web.R
import ru.brametra.android.web.net.NotificationActionButtonReceiver
import util.RequestCodeGenerator

/**
 * Helper для работы с Notification и android.app.NotificationManager
 */
object NotificationHelper {
    /**
     * Counter used for notification ids when no id is supplied. It is only incremented in
     * showNotification, so the first generated id is 1.
     */
    @JvmField
    var idCounter: Long = 0

    /**
     * Registers the logger once, when the object is first used. NotificationHelperNameProvider
     * supplies the name.
     */
    init {
        Logging.logger(NotificationHelperNameProvider)
    }

    /**
     * Отменить уведомление по ID
     */
    fun cancelNotification(context: Context, id: Int?) {
        // A null id does nothing, and so does a missing NotificationManager.
        id?.let {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as? NotificationManager
            nm?.cancel(it)
        }
    }

    /**
     * Получить название канала из стринга по строке channel канала
     */
    fun getChannelTitleRes(channel: String): Int = when (channel) {
        "hh_unread_employer_chat_message" -> R.string.unread_chat_message
        "hh_offer_employer_new" -> R.string.offer_employer_new
        "hh_offer_employer_canceled" -> R.string.offer_employer_canceled
        "hh_offer_employer_rejected" -> R.string.offer_employer_rejected
        "hh_offer_employer_contract" -> R.string.offer_employer_contract
        "hh_offer_employer_finish" -> R.string.offer_employer_finish
        else -> R.string.work_here
    }

    /**
     * Показать уведомление
     */
    private fun showNotification(
        context: Context,
        nm: NotificationManager,
        title: String?,
        message: String?,
        channelId: String,
        deepLink: Long?,
        integerId: Int?,
        deepLinks: List<Long>?,
        deepLinkUuid: Long?,
        fmsPayload: String?,
        badgeCount: Int?, largeImage: Bitmap?,
        imageBitmap: Bitmap?
    ) {
        // A supplied id is used as is. Otherwise the counter is pre-incremented, so a counter at 0
        // gives 1. Posting again with the same id replaces the earlier notification.
        val id: Int = integerId ?: (++idCounter).toInt()

        val nb = NotificationFactory.buildNotificationWithIcon(
            context, channelId, R.drawable.notification_logo
        )
        // A null title falls back to the work_here string, so the notification never shows an
        // empty title.
        nb.setContentTitle(
            title
                ?: run {
                    context.getString(R.string.work_here)
                }
        )

        // A null message becomes empty text.
        nb.setContentText(
            message ?: ""
        )
        nb.setContentIntent(
            NotificationFactory.createContentPendingIntent(
                context,
                channelId, deepLink, deepLinks, deepLinkUuid, fmsPayload, id
            )
        )
        // Null here leaves the notification without a large icon. sendNotification passes the
        // overlay image in this slot.
        nb.setLargeIcon(largeImage)
        // A null badge count is shown as 0.
        nb.setNumber(badgeCount ?: 0)
        nb.setColor(context.getColor(R.color.notification_background))

        // With an image the notification expands to a big picture, otherwise to the full text
        val messageWithLineBreaks = (message ?: "")
        val bigText: NotificationCompat.Style
        if (imageBitmap != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.bigPicture(imageBitmap)
            bigText = bigPictureStyle
        } else {
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(messageWithLineBreaks)
            bigText = bigTextStyle
        }

        // Only one style can be set. With an image, the expanded view shows the picture instead of
        // the full message text.
        nb.setStyle(bigText)

        // The action buttons depend on the channel inside fmsPayload, not on channelId. Without a
        // payload, the notification has only its content intent.
        if (fmsPayload !== null) {

            // The payload is appended as a query string to a fixed base so that Uri can read its
            // parameters. For example, "channel=hh_suitable_vacancy&id=5" gives channelKey
            // "hh_suitable_vacancy".
            val fmsPayloadUri = Uri.parse("https://api.jobs-portal.example//?" + fmsPayload)

            val channelKey = fmsPayloadUri.getQueryParameter("channel")

            // A missing or unlisted channel key adds no action button. The notification is still
            // posted.
            when (channelKey) {
                "hh_suitable_vacancy" -> {
                    nb.addAction(
                        R.drawable.notification_logo,
                        context.getString(R.string.push_notification_open),
                        NotificationFactory.createFmsPendingIntent(
                            context,
                            fmsPayload,
                            id,
                            "hh_suitable_vacancy",
                            channelId
                        )
                    )
                }

                "hh_unread_employer_chat_message" -> {
                    nb.addAction(
                        R.drawable.notification_logo,
                        context.getString(R.string.push_notification_open),
                        NotificationFactory.createFmsPendingIntent(
                            context,
                            fmsPayload,
                            id,
                            "hh_unread_employer_chat_message",
                            channelId
                        )
                    )
                }

                "hh_offer_employer_rejected" -> {

                    // The three employer offer outcomes build their button the same way. Only the
                    // action string differs.
                    nb.addAction(
                        R.drawable.notification_logo,
                        context.getString(R.string.push_notification_open),
                        NotificationFactory.createFmsPendingIntentWithDefaults(
                            context,
                            fmsPayload,
                            id,
                            "hh_offer_employer_rejected",
                            null,
                            8
                        )
                    )
                }

                "hh_offer_employer_contract" -> {

                    nb.addAction(
                        R.drawable.notification_logo,
                        context.getString(R.string.push_notification_open),
                        NotificationFactory.createFmsPendingIntentWithDefaults(
                            context,
                            fmsPayload,
                            id,
                            "hh_offer_employer_contract",
                            null,
                            8
                        )
                    )
                }

                "hh_offer_employer_finish" -> {
                    nb.addAction(
                        R.drawable.notification_logo,
                        context.getString(R.string.push_notification_open),
                        NotificationFactory.createFmsPendingIntentWithDefaults(
                            context,
                            fmsPayload,
                            id,
                            "hh_offer_employer_finish",
                            null,
                            8
                        )
                    )
                }

                "subscribe_in_telegram" -> {
                    // This channel gets two buttons: a plain open action and a second one that
                    // passes the action "link_telegram".
                    nb.addAction(
                        R.drawable.notification_logo,
                        context.getString(R.string.push_notification_open),
                        NotificationFactory.createFmsPendingIntentWithDefaults(
                            context,
                            fmsPayload,
                            id,
                            null,
                            channelId,
                            4
                        )
                    )

                    nb.addAction(
                        R.drawable.notification_logo,
                        context.getString(R.string.link_telegram),
                        NotificationFactory.createFmsPendingIntent(
                            context,
                            fmsPayload,
                            id,
                            "link_telegram",
                            channelId
                        )
                    )
                }

                "hh_offer_employer_new" -> {
                    val acceptTitle = context.getString(R.string.interview_invite_accept)
                    Uri.parse("https://api.jobs-portal.example//?" + fmsPayload).getQueryParameter("channel")
                    // Intents that differ only in extras match the same PendingIntent. The request
                    // code is therefore what separates this accept button from others. With
                    // FLAG_UPDATE_CURRENT, a match would otherwise overwrite the extras of an
                    // earlier button.
                    val requestCode = RequestCodeGenerator.next()
                    val intent = Intent(context, NotificationActionButtonReceiver::class.java)
                    intent.putExtra("deepLink", fmsPayload)
                    // The receiver gets the notification id, while the PendingIntent itself uses a
                    // different request code.
                    intent.putExtra("fms_action_request_code", id)
                    intent.putExtra("fms_action", "hh_offer_employer_new_accept")
                    // Since Android 12, a PendingIntent must declare its mutability.
                    // FLAG_IMMUTABLE also stops other apps from changing the deepLink extra.
                    val broadcast = PendingIntent.getBroadcast(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    nb.addAction(
                        R.drawable.notification_logo,
                        acceptTitle,
                        broadcast
                    )
                }

                "interview_invite" -> {
                }
            }
        }
        // Posts or replaces the notification under id. The content intent was built with the same
        // id as its request code.
        nm.notify(id, nb.build())
    }

    /**
     * Показать простое уведомление
     */
    fun showSimpleNotification(
        context: Context,
        id: Long,
        title: String?,
        body: String?,
        channelId: String,
        logoBitmap: Bitmap,
        deepLinkUuid: String?,
        requestCode: Int?
    ) {

        // An empty channelId shows nothing and reports nothing.
        if (channelId.isNotEmpty()) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as? NotificationManager

            // If the NotificationManager is unavailable, nothing is shown.
            if (notificationManager != null) {
                // Notification channels exist only from API 26. Below that, the builder is created
                // without a channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel is created only once. After the first notification, its settings
                    // stay as the user or system left them.
                    var isCreated = notificationManager.getNotificationChannel(channelId) != null

                    if (!isCreated) {
                        // Runs before ChannelFactory.create on every channel creation.
                        NotificationChannels.ensureInitialized()
                        // An unknown channelId still gets a channel, named with the work_here
                        // string through getChannelTitleRes.
                        val channel = ChannelFactory.create(
                            channelId,
                            context.getString(getChannelTitleRes(channelId))
                        ).apply {
                            description = context.getString(getChannelTitleRes(channelId))
                            lightColor = context.getColor(
                                R.color.notification_background
                            )
                        }
                        notificationManager.createNotificationChannel(channel)
                    }

                    // requestCode takes priority as the notification id. Converting the Long id
                    // keeps the low 32 bits, so 4294967297L becomes 1.
                    val pushNotificationId: Int = requestCode ?: id.toInt()

                    val notificationBuilder =
                        NotificationFactory.buildNotificationWithIcon(
                            context,
                            channelId,
                            R.drawable.notification_logo
                        )

                    notificationBuilder.setContentTitle(
                        title
                            ?: run {
                                context.getString(R.string.work_here)
                            }
                    )
                    // The content intent always uses id.toInt() as its request code, even when
                    // requestCode overrides the notification id. The String deepLinkUuid is passed
                    // as deepLink, and the other link parameters stay null.
                    notificationBuilder.setContentIntent(
                        NotificationFactory.createContentPendingIntent(
                            context = context,
                            channelId = channelId,
                            postId = null,
                            postIds = null,
                            deepLinkUuid = null,
                            deepLink = deepLinkUuid,
                            requestCode = id.toInt()
                        )
                    )
                    // Unlike sendNotification, a null body is passed through unchanged.
                    notificationBuilder.setContentText(
                        body
                    )
                    notificationBuilder.setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(
                                title
                            )
                            .bigText(
                                body
                            )
                    )
                    notificationBuilder.setColor(
                        context.getColor(
                            R.color.notification_background
                        )
                    )

                    // logoBitmap is non-null, so this notification always has a large icon.
                    notificationBuilder.setLargeIcon(logoBitmap)
                    notificationManager.notify(
                        pushNotificationId,
                        notificationBuilder.build()
                    )
                } else {
                    val pushNotificationId: Int = requestCode ?: id.toInt()

                    val notificationBuilder = NotificationFactory.buildDefaultNotification(context)

                    notificationBuilder.setContentTitle(
                        title
                            ?: run {
                                context.getString(R.string.work_here)
                            }
                    )
                    notificationBuilder.setLargeIcon(logoBitmap)
                    notificationBuilder.setColor(
                        context.getColor(
                            R.color.notification_background
                        )
                    )
                    notificationBuilder.setContentIntent(
                        NotificationFactory.createContentPendingIntent(
                            context = context,
                            channelId = channelId,
                            postId = null,
                            postIds = null,
                            deepLinkUuid = null,
                            deepLink = deepLinkUuid,
                            requestCode = id.toInt()
                        )
                    )
                    notificationBuilder.setContentText(
                        body
                    )
                    notificationBuilder.setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(
                                title
                            )
                            .bigText(
                                body
                            )
                    )
                    notificationManager.notify(
                        pushNotificationId,
                        notificationBuilder.build()
                    )
                }
            }
        }
    }

    /**
     * Отправить уведомление
     */
    fun sendNotification(
        context: Context,
        id: Long,
        title: String?,
        body: String?,
        channelId: String?,
        deepLink: Long?,
        deepLinks: List<Long>,
        deepLinkUuid: Long?,
        fmsPayload: String?,
        bottomOverlayImageUrl: String?,
        requestCode: Int?,
        badgeCount: Int?,
        imageUrl: String?
    ) {
        // A null or empty channelId shows nothing.
        if (!channelId.isNullOrEmpty()) {

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as? NotificationManager

            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    var isCreated = notificationManager.getNotificationChannel(channelId) != null

                    if (!isCreated) {
                        NotificationChannels.ensureInitialized()
                        val channel = ChannelFactory.create(
                            channelId,
                            context.getString(getChannelTitleRes(channelId))
                        ).apply {
                            description = context.getString(getChannelTitleRes(channelId))
                            lightColor = context.getColor(
                                R.color.notification_background
                            )
                        }
                        notificationManager.createNotificationChannel(channel)
                    }
                    when {
                        // The overlay image takes precedence. When both URLs are set, imageUrl is
                        // ignored, and at most one image is loaded per notification.
                        bottomOverlayImageUrl != null -> {
                            // Nothing is shown until Glide finishes. On success or failure,
                            // exactly one showNotification call follows. The 30000 ms timeout caps
                            // the wait at 30 seconds.
                            Glide.with(context)
                                .asBitmap()
                                .load(bottomOverlayImageUrl)
                                .timeout(30000)
                                .centerInside()
                                .listener(object : RequestListener<Bitmap> {
                                    // If loading fails, the notification is still shown without
                                    // any image. Returning false lets Glide also notify the
                                    // target.
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // On API 26+, the id argument is not used. The
                                        // notification id is requestCode or, if that is null, the
                                        // next idCounter value.
                                        showNotification(
                                            context,
                                            notificationManager,
                                            title,
                                            body,
                                            channelId,
                                            deepLink,
                                            requestCode,
                                            deepLinks,
                                            deepLinkUuid,
                                            fmsPayload,
                                            badgeCount,
                                            null,
                                            null
                                        )

                                        return false
                                    }

                                    // This must return false so the bitmap reaches the
                                    // CustomTarget below, which posts the notification. Returning
                                    // true would mean no notification is shown.
                                    override fun onResourceReady(
                                        resource: Bitmap?,
                                        model: Any,
                                        target: Target<Bitmap>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        val bitmap = resource as Bitmap?
                                        return false // true, если вы хотите отменить дальнейшую обработку
                                    }
                                })
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        // The overlay bitmap becomes the large icon, not the big
                                        // picture.
                                        showNotification(
                                            context,
                                            notificationManager,
                                            title,
                                            body,
                                            channelId,
                                            deepLink,
                                            requestCode,
                                            deepLinks,
                                            deepLinkUuid,
                                            fmsPayload,
                                            badgeCount,
                                            resource,
                                            null
                                        )
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                        }

                        // This image is loaded without centerInside and is shown as the expanded
                        // big picture.
                        imageUrl != null -> {
                            Glide.with(context)
                                .asBitmap()
                                .load(imageUrl)
                                .timeout(30000)
                                .listener(object : RequestListener<Bitmap> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        showNotification(
                                            context,
                                            notificationManager,
                                            title,
                                            body,
                                            channelId,
                                            deepLink,
                                            requestCode,
                                            deepLinks,
                                            deepLinkUuid,
                                            fmsPayload,
                                            badgeCount,
                                            null,
                                            null
                                        )

                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap?,
                                        model: Any,
                                        target: Target<Bitmap>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        val bitmap = resource as Bitmap?
                                        return false // true, если вы хотите отменить дальнейшую обработку
                                    }
                                })
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        // The loaded bitmap fills the imageBitmap slot, so the
                                        // expanded view shows the picture instead of the text.
                                        showNotification(
                                            context,
                                            notificationManager,
                                            title,
                                            body,
                                            channelId,
                                            deepLink,
                                            requestCode,
                                            deepLinks,
                                            deepLinkUuid,
                                            fmsPayload,
                                            badgeCount,
                                            null,
                                            resource
                                        )
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })

                        }
                        else -> {
                            // With no image to load, the notification is shown immediately.
                            showNotification(
                                context,
                                notificationManager,
                                title,
                                body,
                                channelId,
                                deepLink,
                                requestCode,
                                deepLinks,
                                deepLinkUuid,
                                fmsPayload,
                                badgeCount,
                                null,
                                null
                            )
                        }
                    }
                } else {
                    // Default notification creation logic for versions before Android O
                    val pushNotificationId: Int = requestCode ?: id.toInt()
                    // Before API 26, neither image URL is loaded, and fmsPayload adds no action
                    // buttons; it is only passed into the content intent.
                    val notificationBuilder = NotificationFactory.buildDefaultNotification(context)

                    notificationBuilder.setContentTitle(
                        title
                            ?: run {
                                context.getString(R.string.work_here)
                            }
                    )
                    notificationBuilder.setContentText(
                        body ?: ""
                    )
                    // Unlike on API 26+, this request code is id.toInt() and not the notification
                    // id.
                    notificationBuilder.setContentIntent(
                        NotificationFactory.createContentPendingIntent(
                            context = context,
                            channelId = channelId,
                            postId = deepLink,
                            postIds = deepLinks,
                            deepLinkUuid = deepLinkUuid,
                            deepLink = fmsPayload,
                            requestCode = id.toInt()
                        )
                    )
                    notificationBuilder.setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(
                                body ?: ""
                            )
                    )
                    notificationBuilder.setNumber(badgeCount ?: 0)
                    notificationBuilder.setColor(
                        context.getColor(R.color.notification_background)
                    )
                    notificationManager.notify(
                        pushNotificationId,
                        notificationBuilder.build()
                    )
                }
            }
        }
    }
}
