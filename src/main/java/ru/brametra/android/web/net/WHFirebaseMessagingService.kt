package ru.brametra.android.web.net

import android.net.Uri
import android.util.Log
import api.MessagingService
import api.NotificationHelper
import api.TokenListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.upload.UserRepository
import kotlinx.coroutines.Dispatchers

class WHFirebaseMessagingService : MessagingService() {

    companion object {

        val logTag by lazy {
            WHFirebaseMessagingService::class.simpleName ?: "Firebase"
        }

        /**
         * The default ignores the token; assign it before the service is created, or the first
         * token is lost.
         */
        var onTokenReceived: (String) -> Unit = { }

        fun getFirebaseToken(callback: (String) -> Unit) {
            FirebaseMessaging.getInstance().token.b(TokenListener(callback))
        }
    }

    @Inject
    lateinit var userRepository: UserRepository

    init {
        // Runs at construction, before injection, so userRepository must not be touched here.
        getFirebaseToken(onTokenReceived)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Missing keys become null rather than throwing.
            val deepLink = remoteMessage.data.getOrDefault("deepLink", null) as String?
            val isCancelled = remoteMessage.data.getOrDefault("isCancelled", null) as String?
            val pushId = remoteMessage.data.getOrDefault("pushId", null) as String?
            val pushIdInt = pushId?.let {
                // A non-numeric pushId throws NumberFormatException, caught below, so the whole
                // message is skipped.
                Integer.parseInt(it)
            }
            val imageUrl = remoteMessage.data.getOrDefault("image", null) as String?
            Log.d(logTag, "onMessageReceived: ${remoteMessage.data.values}")

            // A missing or empty isCancelled means show; any other value cancels the notification
            // with pushIdInt.
            if (isCancelled.isNullOrEmpty()) {
                // deepLink is read as a query string behind a fixed base URL, so
                // "channel=chat&avatar=a" yields both parameters.
                val uri = Uri.parse("https://api.example//?" + deepLink)
                val typeString = uri.getQueryParameter("channel")
                val avatar = uri.getQueryParameter("avatar")

                // Incremented before use, so each shown notification gets a fresh id.
                NotificationHelper.idCounter = NotificationHelper.idCounter + 1
                // id takes priority over offerId; if both are absent, id is null.
                val id = (remoteMessage.data.getOrDefault("id", null) as String?)?.let {
                    java.lang.Long.parseLong(it)
                } ?: (remoteMessage.data.getOrDefault("offerId", null) as String?)?.let {
                    java.lang.Long.parseLong(it)
                }
                val unreadMessages = (remoteMessage.data.getOrDefault("unreadMessageCount", null) as String?)?.let {
                    Integer.parseInt(it)
                }

                // "1,,2," gives [1, 2]; a space after a comma throws, because only the ends are
                // trimmed.
                val usersIds = (remoteMessage.data.getOrDefault("ids", null) as String?)?.trim()?.split(",")?.filter { it.isNotEmpty() }?.map {
                    java.lang.Long.parseLong(it)
                }?.toList()
                val secondId = (remoteMessage.data.getOrDefault("secondId", null) as String?)?.let {
                    java.lang.Long.parseLong(it)
                }

                NotificationHelper.sendNotification(
                    applicationContext,
                    NotificationHelper.idCounter,
                    remoteMessage.data.getOrDefault("title", null) as String?,
                    remoteMessage.data.getOrDefault("message", null) as String?,
                    typeString,
                    id,
                    usersIds.orEmpty(),
                    secondId,
                    deepLink,
                    avatar,
                    pushIdInt,
                    unreadMessages,
                    imageUrl
                )
            } else {
                NotificationHelper.cancelNotification(
                    this,
                    pushIdInt
                )
            }
        } catch (exception: NumberFormatException) {
            // Only parse failures are caught; other exceptions propagate out.
            exception.printStackTrace()
        }
    }

    override fun onNewToken(newFbToken: String) {
        // Returns at once; the work runs in a new scope on Dispatchers.IO.
        with(CoroutineScope(Dispatchers.IO)) {
            launch {
                userRepository.deleteAccount(newFbToken)
                // The listener gets the token only after deleteAccount completes.
                onTokenReceived.invoke(newFbToken)
            }
        }
    }
}
