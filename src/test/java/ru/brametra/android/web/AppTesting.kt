/*
 * Shared test helpers that control device state and the local BackendServer. The connectivity
 * shadow is switched, the main looper is advanced while the window is drawn, and users are created
 * through raw JSON POSTs. WebView requests and file-chooser parameters are built by hand so that
 * clients can be called directly. registeredUser uses post and json to run registration, code
 * check and the final profile step with one token.
 */
package ru.brametra.android.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** What the app's tests and its start share: the device's network, the drawn screen, users on the stand-in backend. */

/** The device's network, as the app's connectivity monitor reads it. */
fun online(on: Boolean) = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).let {
    // The active network gets a fresh capability set that has the internet capability only when on
    // is true, so off still leaves a network, just without internet.
    shadowOf(it).setNetworkCapabilities(it.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { caps -> if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

/** Runs the main looper and draws [activity]'s screen (MotionLayout animates on draw) until [done] holds, 15 s at most. */
fun until(activity: Activity, what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    // Each round draws into this 360 by 640 canvas, and its pixels are never read.
    val canvas = Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        // Each round advances the looper clock 100 ms, draws once and sleeps 20 ms, so the 15 s
        // limit allows at most 750 rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.window.decorView.draw(canvas)
        Thread.sleep(20)
    }
}

/** A JSON POST to the backend, as the signed-in user of [token] when given; the whole answer. */
fun BackendServer.post(path: String, body: JsonObject, token: String? = null): JsonObject {
    val c = URL(baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    c.outputStream.use { it.write(body.toString().toByteArray()) }
    // The whole body is parsed as one JSON object. A 4xx or 5xx status throws IOException, and an
    // answer that is not an object throws while parsing.
    return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
}

fun json(vararg pairs: Pair<String, Any>) = JsonObject().apply {
    // A nested JsonObject is added as an object; any other value, numbers included, becomes a
    // string, so json("n" to 5) gives {"n":"5"}.
    pairs.forEach { (k, v) -> if (v is JsonObject) add(k, v) else addProperty(k, v.toString()) }
}

/**
 * A user registered with password "secret1" (its SMS code sent to [phone]); with [complete] also confirmed and with a
 * finished profile. Returns the user's token.
 */
fun BackendServer.registeredUser(
    email: String, phone: String = "79" + (100000000 + System.nanoTime() % 800000000), complete: Boolean = true,
): String {
    // For a non-negative nanoTime, the default phone is 79 followed by a nine-digit number from
    // 100000000 to 899999999; a remainder of 23 gives 79100000023. The with_password scenario sets
    // the password, and data.token of the answer is used for every later step.
    val token = post("api/authentication/registration", json("email" to email, "phoneNumber" to phone,
        "newPassword" to "secret1", "scenario" to "with_password")).getAsJsonObject("data")["token"].asString
    if (complete) {
        // lastCode must have a code for this phone, or the !! throws.
        post("api/authentication/registration-code-verification", json("code" to lastCode(phone)!!), token)
        // The country and city are nested objects, built through json's JsonObject branch.
        post("api/authentication/registration-final", json("firstName" to "Анна", "lastName" to "Иванова",
            "country" to json("country" to "Россия"), "city" to json("city" to "Москва")), token)
    }
    return token
}

/** A main-frame GET the page makes for [url], as the WebView hands it to its client. */
fun pageRequest(url: String) = object : WebResourceRequest {
    // Only the URL varies; every request is a main-frame GET with a gesture, no redirect and no
    // headers.
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/** The page's file input for files of [type], as the WebView hands it to the chrome client. */
fun fileInput(type: String) = object : WebChromeClient.FileChooserParams() {
    // Opens a single file of the given type, and createIntent returns an openable GET_CONTENT
    // intent for the same type; title and filename hint are null.
    override fun getMode() = MODE_OPEN
    override fun getAcceptTypes() = arrayOf(type)
    override fun isCaptureEnabled() = false
    override fun getTitle() = null
    override fun getFilenameHint() = null
    override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type)
}
