/*
 * Gives subclasses a fresh BackendServer per instance. Its @Before stores a new user's token under
 * longToken and storedToken, reports the device online and waits for the web screen and its
 * bridge; @After stops the server and clears app.baseUrl. fragment, webView and page are read anew
 * on each access, so they follow the current WebFragment, and fragment throws once there is none.
 */
package ru.brametra.android.web.ui.web

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.webview.JsHandler
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.brametra.android.web.R
import ru.brametra.android.web.online
import ru.brametra.android.web.registeredUser
import ru.brametra.android.web.ui.MainActivity
import ru.brametra.android.web.until
import stubs.backend.BackendServer
import java.time.Duration

/**
 * A logged-in user on the web screen: a completed account on the stub backend whose token the app keeps, and
 * MainActivity started as Android would. The page is played through its bridge and by handing URLs to the
 * WebView's client, as a page would.
 */
abstract class WebScreenTest {
    /**
     * Started when the instance is built, before openWebScreen, so its URL is ready for
     * app.baseUrl.
     */
    val backend: BackendServer = BackendServer.start(0)
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    lateinit var token: String

    val fragment: WebFragment get() = webFragment()!!
    val webView: WebView get() = fragment.binding.webView
    val page: JsHandler get() = shadowOf(webView).getJavascriptInterface("androidJsHandler") as JsHandler

    @Before
    fun openWebScreen() {
        System.setProperty("app.baseUrl", backend.baseUrl())
        token = completedUser()
        online(true)
        RuntimeEnvironment.getApplication().getSharedPreferences("ru.brametra.android.web", Context.MODE_PRIVATE).edit()
            .putString("longToken", token).putString("storedToken", token).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for both conditions because page reads the androidJsHandler interface from the
        // WebView.
        waitFor { webFragment()?.view != null && shadowOf(webView).getJavascriptInterface("androidJsHandler") != null }
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("app.baseUrl")
    }

    /**
     * Returns the nav host's first child as a WebFragment, or null if there is none or it is
     * another screen.
     */
    private fun webFragment() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
        ?.childFragmentManager?.fragments?.firstOrNull() as? WebFragment

    /** Runs the main looper once, then draws the screen (the splash MotionLayout animates on draw) until [condition] holds. */
    fun waitFor(condition: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        until(activity, "the screen", condition)
    }

    private fun completedUser(): String {
        // For a non-negative nanoTime, 100000000 plus the remainder lies between 100000000 and
        // 899999999. A remainder of 23456789, for example, gives 79123456789, so each call seeds a
        // different 11-digit number in practice.
        val phone = "79" + (100000000 + System.nanoTime() % 800000000)
        return backend.registeredUser("u$phone@example.org", phone)
    }
}
