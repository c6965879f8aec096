/*
 * Tests MainActivity as launched from its intents, against a fresh backend per test. setUp starts
 * the server, points the app at it and removes the active network. launch builds the activity
 * through setup and runs 100 ms of looper time. Each test then waits with until, which runs the
 * looper and draws until a condition holds. destination reads the nav controller's current
 * destination, the main check of where the app routed. completedUser registers a user whose token
 * or link codes the tests put into intents.
 */
package ru.brametra.android.web.ui

import android.app.Activity
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.navigation.fragment.NavHostFragment
import app.mainflow.navigateByUserStatus
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.ActivityResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import ru.brametra.android.web.R
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.registeredUser
import ru.brametra.android.web.until
import stubs.backend.BackendServer
import stubs.shadows.ShadowAppUpdateManagerFactory
import java.time.Duration

/** The app from its launcher activity: start-up routing, notification and app-link intents, SMS code, update, dialogs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so it always reads the controller that launch assigned most recently. Using it
     * before launch throws, because controller is lateinit.
     */
    private val activity get() = controller.get()

    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("app.baseUrl", server.baseUrl())
        // Offline, the splash screen stays where it is, so each test sees only its own job's navigation.
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    private fun launch(intent: Intent? = null): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle(100)
        return activity
    }

    /** Runs the main looper and draws the screen (MotionLayout animates on draw) until [done] holds. */
    private fun until(what: String, done: () -> Boolean) = until(activity, what, done)

    /**
     * Advances the main looper's clock by ms and runs what falls due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Null while the nav graph has no current destination.
     */
    private fun destination() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .navController.currentDestination?.id

    /** Registers a user on the backend and completes the registration; returns (phone, token). */
    private fun completedUser(): Pair<String, String> {
        // For a non-negative nanoTime this puts a nine-digit number from 100000000 to 899999999
        // after "79", giving for example 79123456789, which varies from call to call.
        val phone = "79" + (100000000 + System.nanoTime() % 800000000)
        return phone to server.registeredUser("u$phone@mail.test", phone)
    }

    private fun completeRegistrationIntent(token: String) = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .putExtra("channel", "complete_registration").putExtra("deepLink", "authToken=$token")

    @Test
    fun startShowsSplashAndTheNoInternetBlockWhileOffline() {
        launch()
        assertEquals(R.id.splashFragment, destination())
        // The logo animation advances only while the screen is drawn, which until does. Its end
        // shows the main container and hides the motion layout.
        until("the logo animation to end") { activity.binding.mainContainer.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.motionLayout.visibility)
        until("the no-internet block") { activity.findViewById<View>(R.id.error_title).isShown }
        assertEquals(R.id.splashFragment, destination())
    }

    @Test
    fun pushDeepLinkOpensTheWebScreenAndCancelsItsNotification() {
        launch()
        val nm = activity.getSystemService(NotificationManager::class.java)
        // Notification 7 matches fms_action_request_code in the intent, and opening the link must
        // cancel it.
        nm.notify(7, NotificationCompat.Builder(activity, "default").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        controller.newIntent(Intent().putExtra("fms_action_request_code", 7).putExtra("channel", "hh_suitable_vacancy")
            .putExtra("deepLink", "vacancy/view?id=1").putExtra("id", 1L))
        // newIntent reaches the running activity. Its deepLink must become the web screen's
        // query_params argument, and the channel must arrive unchanged.
        until("the web screen") { destination() == R.id.webFragment }
        val args = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentBackStackEntry!!.arguments!!
        assertEquals("hh_suitable_vacancy", args.getString("channel"))
        assertEquals("vacancy/view?id=1", args.getString("query_params"))
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
    }

    @Test
    fun completeRegistrationNotificationSignsInByTokenAndOpensTheLoggedArea() {
        val (_, token) = completedUser()
        launch(completeRegistrationIntent(token))
        until("the logged area") { destination() == R.id.webFragment }
    }

    @Test
    fun appLinkHashOfARegistrationLinkSignsInAndRoutesByStatus() {
        val (phone, _) = completedUser()
        // The link's path carries the code the backend issued for this phone's link. With it the
        // app must sign in and route to the logged area.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://site.test/r/" + server.lastCode("link:$phone"))))
        until("the logged area") { destination() == R.id.webFragment }
    }

    @Test
    fun telegramNotificationOpensTheBotInTelegram() {
        val (phone, token) = completedUser()
        launch(completeRegistrationIntent(token))
        until("sign-in") { destination() == R.id.webFragment }
        controller.newIntent(Intent().putExtra("channel", "subscribe_in_telegram").putExtra("fms_action", "link_telegram"))
        var started: Intent? = null
        // Polls the started-activity queue and keeps the first intent found, since reading the
        // queue removes it.
        until("Telegram to be opened") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals("tg://resolve?domain=stub_jobs_bot&start=" + server.lastCode("telegram:$phone"), started!!.dataString)
    }

    @Test
    fun retrievedSmsPutsTheCodeWhereTheVerificationScreenReadsIt() {
        launch()
        var code: String? = null
        // The collector records the first value the current-user flow gives. The 100 ms sleep lets
        // it subscribe before the broadcast, and the job is cancelled afterwards in case it is
        // still running.
        val job = GlobalScope.launch { code = activity.viewModel.loginRepository.observeCurrentUser().first() }
        Thread.sleep(100)
        // Play services, the real sender, holds the permission the receiver asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION)
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, "Код для входа: 4821")
        }))
        until("the code") { code != null }
        job.cancel()
        assertEquals("4821", code)
    }

    @Test
    fun availableUpdateLaunchesTheFlexibleFlowAndReportsItsResult() {
        // The factory's next field hands this fake manager to the activity.
        ShadowAppUpdateManagerFactory.next = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply {
            setUpdateAvailable(2)
            setUpdatePriority(2)
        }
        // appUpdateInProgress is static, so it is reset before launch in case another test left it
        // set.
        MainActivity.appUpdateInProgress = false
        launch()
        val store = activity.appUpdateManager as FakeAppUpdateManager
        until("the update flow") { store.isConfirmationDialogVisible }
        assertEquals(true, MainActivity.appUpdateInProgress)
        // Results under request code 1005 are the update flow's answer. RESULT_OK must clear the
        // flag and show the success text; RESULT_IN_APP_UPDATE_FAILED must show the failure text.
        shadowOf(activity).callOnActivityResult(1005, Activity.RESULT_OK, null)
        idle(100)
        assertEquals(false, MainActivity.appUpdateInProgress)
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.app_update_success)))
        shadowOf(activity).callOnActivityResult(1005, ActivityResult.RESULT_IN_APP_UPDATE_FAILED, null)
        idle(100)
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.app_update_fail)))
    }

    @Test
    fun backPressGoesBackInTheBrowserWebView() {
        launch()
        val webView = WebView(activity)
        // With canGoBack set, back must call goBack once on the assigned WebView and leave the
        // activity running.
        shadowOf(webView).setCanGoBack(true)
        activity.webView = webView
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun deletedUserStatusShowsTheInformationDialog() {
        launch()
        // navigateByUserStatus suspends, so it runs in GlobalScope. The dialog appears through the
        // main looper, which until runs.
        activity.viewModel.let { vm -> GlobalScope.launch { vm.navigateByUserStatus(UserStatus.USER_DELETED) } }
        until("the dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.deleted_user_dialog_titl),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    /**
     * Collects the texts of all TextViews below v, hidden ones included, since no visibility is
     * checked.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
