package ru.brametra.android.web.ui.web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.webview.JsHandler
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.MainActivity
import stubs.backend.BackendServer

/**
 * A logged-in user on the web screen: a completed account on the stub backend whose token the app keeps, and
 * MainActivity started as Android would. The page is played through its bridge and by handing URLs to the
 * WebView's client, as a page would.
 */
abstract class WebScreenTest {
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
        waitFor { webFragment()?.view != null && shadowOf(webView).getJavascriptInterface("androidJsHandler") != null }
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("app.baseUrl")
    }

    /** The device's network, as the app's connectivity monitor reads it. */
    fun online(on: Boolean) = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).let {
        shadowOf(it).setNetworkCapabilities(it.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { caps -> if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    private fun webFragment() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
        ?.childFragmentManager?.fragments?.firstOrNull() as? WebFragment

    /** Runs the main looper and draws the screen (the splash MotionLayout animates on draw) until [condition] holds. */
    fun waitFor(condition: () -> Boolean) {
        val canvas = Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            activity.window.decorView.draw(canvas)
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun completedUser(): String {
        val phone = "79" + (100000000 + System.nanoTime() % 800000000)
        val token = call("api/authentication/registration", """{"email":"u$phone@example.org","phoneNumber":"$phone"}""", null)
            .get("token").asString
        call("api/authentication/registration-code-verification", """{"code":"${backend.lastCode(phone)}","type":"sms"}""", token)
        call("api/authentication/registration-final",
            """{"firstName":"Анна","lastName":"Иванова","country":{"country":"Россия"},"city":{"city":"Москва"}}""", token)
        return token
    }

    private fun call(path: String, body: String, token: String?): JsonObject =
        (URL(backend.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.use { it.write(body.toByteArray()) }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
        }
}
