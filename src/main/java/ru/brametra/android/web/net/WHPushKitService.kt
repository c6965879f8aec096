/*
 * Turns HMS push messages into posted or cancelled notifications through NotificationHelper, and
 * handles push token refreshes. The message data map supplies every field, and the deep link's
 * query string also supplies channel and avatar. A new token is saved through the companion's
 * prefs and then passed to tokenCallback. Both companion fields must be assigned elsewhere: while
 * prefs is null the token is not saved, and while tokenCallback is null delivery keeps waiting.
 */
package ru.brametra.android.web.net

import android.content.SharedPreferences
import android.net.Uri
import api.NotificationHelper
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WHPushKitService : HmsMessageService() {
    companion object {
        private val tag by lazy { WHPushKitService::class.simpleName }

        /**
         * Shared by all service instances; the token reporter polls this until it becomes
         * non-null.
         */
        var tokenCallback: ((String) -> Unit)? = null
        var prefs: SharedPreferences? = null
    }

    // Retries every 500 ms until a token callback has been registered.
    suspend fun reportOnNewToken(token: String?) {
        // If a callback exists but token is null, apply still returns the callback, so run is
        // skipped and nothing is invoked or retried.
        tokenCallback?.apply {
            token?.let { invoke(it) }
        } ?: run {
            delay(500)
            reportOnNewToken(token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        try {
            val deepLink = message?.dataOfMap?.get("deepLink")
            val isCancelled = message?.dataOfMap?.get("isCancelled")
            val pushId = message?.dataOfMap?.get("pushId")?.toInt()
            val pictureUrl = message?.dataOfMap?.get("image")

            // Any non-empty value, even "false", takes the cancel branch.
            if (isCancelled?.isNotEmpty() == true) {
                NotificationHelper.cancelNotification(this, pushId)
            } else {
                // The deep link becomes the query of a fixed base URI so its parameters can be
                // read, e.g. "channel=chat&avatar=a.png" gives channel "chat".
                val uri = Uri.parse("https://api.pushlink.example//?$deepLink")
                val channel = uri.getQueryParameter("channel")
                val avatar = uri.getQueryParameter("avatar")

                // Pre-incrementing the shared counter gives each posted notification a fresh
                // request code.
                val requestCode =
                    ++NotificationHelper.idCounter
                // "id" wins; "offerId" is used only when "id" is absent.
                val id = message?.dataOfMap?.get("id")
                    ?.toLong()
                    ?: message?.dataOfMap?.get("offerId")?.toLong()
                val unreadMessageCount = message?.dataOfMap?.get("unreadMessageCount")?.toInt()
                // Example: " 1,2,,3 " gives [1, 2, 3]; an inner space as in "1, 2" makes toLong
                // throw.
                val ids = message?.dataOfMap?.get("ids")?.run {
                    trim().split(",")
                        .filter { it.isNotEmpty() }
                        .map { it.toLong() }
                        .toMutableList()
                }
                val secondId = message?.dataOfMap?.get("secondId")?.toLong()
                NotificationHelper.sendNotification(
                    applicationContext,
                    requestCode,
                    message?.dataOfMap?.get("title"),
                    message?.dataOfMap?.get("message"),
                    channel,
                    id,
                    ids.orEmpty(),
                    secondId,
                    deepLink,
                    avatar,
                    pushId,
                    unreadMessageCount,
                    pictureUrl
                )
            }
        } catch (e: NumberFormatException) {
            // A malformed numeric field drops the whole message, which is only logged.
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)

        CoroutineScope(Dispatchers.IO).launch {
            // With prefs unset, saving is skipped but the token is still reported.
            prefs?.edit()?.apply {
                putString("hwToken", token)
                apply()
            }

            reportOnNewToken(token)
        }
    }
}
