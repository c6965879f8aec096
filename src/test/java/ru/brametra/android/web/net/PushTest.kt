/*
 * Tests push handling end to end against the backend. Each test instance starts its own server in
 * a field initializer and points the app at it. Pushes are delivered by creating the messaging
 * service and calling onMessageReceived with a data map. Results are read from Robolectric's
 * notification manager and from the server's log of received requests. received polls that log
 * while running the main looper, because the app's backend calls finish on other threads and post
 * back to it. tearDown resets the service's static token callback so it does not carry into the
 * next test.
 */
package ru.brametra.android.web.net

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.app.RemoteInput
import app.login.LoginRepository
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.brametra.android.web.registeredUser
import stubs.backend.BackendServer

/** Pushes as the system hands them to the app's messaging service, its notification buttons and a new push token. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val server = BackendServer.start(0).also { System.setProperty("app.baseUrl", it.baseUrl()) }
    private val app: Context = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("ru.brametra.android.web", Context.MODE_PRIVATE)
    private val nm = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
        WHFirebaseMessagingService.onTokenReceived = { }
    }

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(WHFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())

    /** A registered user whose token the app holds. */
    private fun signedIn() {
        // commit writes synchronously, so the token is stored before any push arrives, and the
        // registration is left incomplete.
        prefs.edit().putString("storedToken", server.registeredUser("ann@mail.test", "79001112233", complete = false)).commit()
    }

    /** The backend's requests to [call] with [text], once [count] of them came or 5 s passed. */
    private fun received(call: String, text: String = "", count: Int = 1): List<String> {
        fun all() = server.received.filter { it.startsWith(call) && it.contains(text) }
        // The loop stops early once count matches arrive. After five seconds it returns what it
        // has, so a shortfall shows up in the caller's assertion, not as a timeout.
        val end = System.currentTimeMillis() + 5_000
        while (all().size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return all()
    }

    @Test
    fun chatPushIsShownOnItsChannelWithTitleAndOpenButton() {
        push("deepLink" to "channel=hh_unread_employer_chat_message&employer_id=7", "title" to "Анна",
            "message" to "Здравствуйте", "pushId" to "5", "unreadMessageCount" to "2")
        // The pushId value, 5, is the id the notification is looked up by.
        val n = nm.getNotification(5)
        assertEquals("hh_unread_employer_chat_message", n.channelId)
        assertEquals("Анна", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf("Открыть"), n.actions.map { it.title.toString() })
    }

    @Test
    fun cancelPushRemovesTheNotification() {
        push("deepLink" to "channel=hh_suitable_vacancy&id=1", "title" to "Вакансия", "pushId" to "6")
        // A second push with isCancelled and the same pushId must remove notification 6.
        push("isCancelled" to "true", "pushId" to "6")
        assertNull(nm.getNotification(6))
    }

    @Test
    fun acceptOnAnOfferPushUpdatesTheOfferAndRemovesTheNotification() {
        signedIn()
        push("deepLink" to "channel=hh_offer_employer_new&id=42&vacancy_id=1", "title" to "Оффер", "pushId" to "8")
        val accept = nm.getNotification(8).actions.single()
        assertEquals("Принять", accept.title.toString())
        // Sending the button's intent must both post the offer update and cancel notification 8.
        accept.actionIntent.send()
        assertEquals(1, received("POST api/offer/update").size)
        assertNull(nm.getNotification(8))
    }

    @Test
    fun replyWithTextWritesToTheChatAndAnEmptyOneSendsNothing() {
        signedIn()
        fun reply(text: String) = NotificationActionButtonReceiver().onReceive(app, Intent()
            .putExtra("deepLink", "channel=hh_unread_employer_chat_message&employer_id=7&vacancy_id=1")
            .also { RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("fms_action_reply_key").build()), it,
                Bundle().apply { putCharSequence("fms_action_reply_key", text) }) })
        // Both replies open the conversation, so two create requests are expected. The 300 ms wait
        // lets a late message request arrive before the check that only the non-empty reply was
        // sent.
        reply("")
        reply("Готов выйти завтра")
        assertEquals(2, received("POST api/chat-conversation/create", count = 2).size)
        Thread.sleep(300)
        assertEquals(1, received("POST api/chat-message/create", "Готов выйти завтра").size)
        assertEquals(1, received("POST api/chat-message/create").size)
    }

    @Test
    fun newPushTokenIsStoredAndSent() {
        // This logs out through the repository the Hilt component provides, read by reflection.
        // The new token is then handled with nobody signed in, yet must still reach the backend
        // and be stored under messageServiceToken.
        val component = (app as GeneratedComponentManager<*>).generatedComponent()
        ((component.javaClass.getField("profileRepository").get(component) as Provider<*>).get() as LoginRepository).logout()
        Robolectric.buildService(WHFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        assertEquals(1, received("POST api/authentication/set-push-token", "token-2").size)
        assertEquals("token-2", prefs.getString("messageServiceToken", null))
    }
}
