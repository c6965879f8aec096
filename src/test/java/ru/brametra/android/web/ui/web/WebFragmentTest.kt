/*
 * Checks how the web screen prepared by WebScreenTest answers its page. The inputs are calls on
 * the JavaScript bridge, URLs and HTTP errors handed to the WebViewClient, file and permission
 * requests sent to the WebChromeClient, new intents delivered to the activity, and activity or
 * permission results fed back through ShadowActivity. Each test triggers one event, then uses
 * waitFor to run the looper until the effect shows. It then checks started intents, notifications,
 * toasts, navigation or the last JavaScript the WebView evaluated.
 */
package ru.brametra.android.web.ui.web

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebResourceResponse
import androidx.core.app.NotificationCompat
import androidx.navigation.fragment.findNavController
import app.support.permissionContentFor
import app.viewmodel.UiState
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.brametra.android.web.R
import ru.brametra.android.web.fileInput
import ru.brametra.android.web.online
import ru.brametra.android.web.pageRequest

@RunWith(RobolectricTestRunner::class)
class WebFragmentTest : WebScreenTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Shares and links are started through a chooser, so this reads the intent wrapped in
     * EXTRA_INTENT. nextStartedActivity removes the entry, so each call sees the next started
     * activity.
     */
    private fun chosenIntent() = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    @Test
    fun loadsTheWebAppWithTheTokenAndBackGoesThroughThePage() {
        // The start URL carries the token as the accessToken query parameter.
        val start = "https://app.example/mobile-app?accessToken=$token"
        assertEquals(start, webView.url)
        // the page moves on within the web app
        shadowOf(webView).pushEntryToHistory(start)
        shadowOf(webView).pushEntryToHistory("https://app.example/mobile-app/vacancies")
        activity.onBackPressed()
        assertEquals(start, webView.url)
        assertEquals(R.id.webFragment, fragment.findNavController().currentDestination!!.id)
        // no page history left: back leaves the app rather than reopening the splash or a sign-in form
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bridgeCopiesSharesAndClearsReadMessages() {
        page.copyToClipboard("https://app.example/vacancy/5")
        assertEquals("https://app.example/vacancy/5", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        page.share("https://app.example/vacancy/5")
        assertEquals("https://app.example/vacancy/5", chosenIntent().getStringExtra(Intent.EXTRA_TEXT))
        val notifications = app.getSystemService(NotificationManager::class.java)
        // Posts notification 7 on a chat channel, then reports a read message that names 7. The
        // wait passes once the manager holds no notifications.
        notifications.notify(7, NotificationCompat.Builder(app, "chat").setSmallIcon(android.R.drawable.stat_notify_chat).build())
        page.onMessageRead("Новое сообщение", "7", "3")
        waitFor { shadowOf(notifications).allNotifications.isEmpty() }
    }

    @Test
    fun pageLinksOpenOutsideTheWebView() {
        val client = shadowOf(webView).webViewClient
        // The app handles a tel: link itself (true) and dials it through a chooser.
        // peekNextStartedActivity leaves the intent in place for chosenIntent to read.
        assertTrue(client.shouldOverrideUrlLoading(webView, pageRequest("tel:+79001234567")))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        chosenIntent().run {
            assertEquals(Intent.ACTION_DIAL, action)
            assertEquals("tel:+79001234567", data.toString())
        }
        assertTrue(client.shouldOverrideUrlLoading(webView, pageRequest("https://site.example/r/?url=https%3A%2F%2Fnews.example%2F1")))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://news.example/1", chosenIntent().data.toString())
        // The web app's own URL returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, pageRequest("https://app.example/mobile-app/vacancies")))
    }

    @Test
    fun logoutLinkSignsOutToLogin() {
        // The repository is read before the logout because fragment throws once the web screen is
        // no longer in the nav host.
        val users = fragment.viewModel.userRepository
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, pageRequest("https://api.site.example/api/authentication/logout")))
        waitFor { activity.navController.currentDestination?.id == R.id.loginFragment }
        assertNull(users.getToken())
    }

    @Test
    fun backFromAnotherScreenLoadsThePageAgain() {
        // After the browser screen is left with back, the web screen must load the start URL with
        // the token again.
        activity.navController.navigate(R.id.action_global_browserFragment, Bundle().apply { putString("link", "https://app.example/welcome") })
        waitFor { activity.navController.currentDestination?.id == R.id.browserFragment }
        activity.onBackPressed()
        waitFor { fragment.view != null && webView.url == "https://app.example/mobile-app?accessToken=$token" }
    }

    @Test
    fun avatarIsPickedUploadedAndThePageRefreshed() {
        // With the permission already granted, avatarChange goes straight to the album picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        page.avatarChange()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AlbumActivity::class.java.name, pick.component!!.className)
        // Writes a real 40×30 PNG to the cache directory, so the returned file URI points to a
        // readable image.
        val image = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picker's result carries the chosen URIs as a list under FishBun.INTENT_PATH.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(FishBun.INTENT_PATH, arrayListOf(Uri.fromFile(image))))
        // The upload is confirmed by the page being called with
        // updateUserInfoAfterMobileAppAvatarUpdate; cropOutputFile is expected to be null
        // afterwards.
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.contains("updateUserInfoAfterMobileAppAvatarUpdate") == true }
        assertNull(fragment.cropOutputFile)
    }

    @Test
    fun lostConnectionShowsTheBlockUntilTheNetworkComesBack() {
        online(false)
        // Idles so the app sees the network loss before the page reports it through
        // disconnectInternet.
        shadowOf(Looper.getMainLooper()).idle()
        page.disconnectInternet()
        waitFor { fragment.binding.footerLayout.visibility == View.VISIBLE }
        // Coming back online hides the footer block again, and isOnline turns true.
        online(true)
        waitFor { fragment.binding.footerLayout.visibility == View.GONE }
        assertTrue(fragment.viewModel.isOnline.value)
    }

    @Test
    fun animationRunsUntilThePageIsReady() {
        // contentLayout stays visible until the page calls getInitializedData; after that it is
        // hidden and the state becomes Ready.
        waitFor { fragment.binding.contentLayout.visibility == View.VISIBLE }
        page.getInitializedData()
        waitFor { fragment.binding.contentLayout.visibility == View.GONE }
        assertEquals(UiState.Ready, fragment.viewModel.stateStore.state.value)
    }

    @Test
    fun chatPushOpenedOnTheWebScreenRunsTheChatScript() {
        // A push opened while the web screen is showing arrives as a new intent. Its deepLink is
        // passed, quoted, to the createDataNavigate script together with the chat type.
        controller.newIntent(Intent().putExtra("channel", "chat").putExtra("deepLink", "channel=chat&id=5"))
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.contains("createDataNavigate") == true }
        val script = shadowOf(webView).lastEvaluatedJavascript
        // The script is the assertion's message, so a failure prints it.
        assertTrue(script, script.contains("\"channel=chat&id=5\"") && script.contains("type: \"chat\""))
    }

    @Test
    fun unauthorizedAnswerSendsTheUserToLogin() {
        // A 401 answer to a page request sends the user to login.
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, pageRequest("https://app.example/api/user"),
            WebResourceResponse("application/json", "utf-8", 401, "Unauthorized", emptyMap(), null))
        waitFor { activity.navController.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun deniedImageAccessIsToldInAToast() {
        // No permission is granted in this test, so avatarChange asks for one, and the request is
        // answered with every permission denied.
        page.avatarChange()
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.permission_denied) }
    }

    @Test
    fun pageFileInputGetsTheFilePicked() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        var files: List<Uri>? = null
        // The callback records the URIs handed back. receiveResult delivers them before it
        // returns, so the assertion needs no wait.
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { files = it?.toList() }, fileInput("image/*"))
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val file = Uri.parse("content://media/picked.png")
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), files)
    }

    @Test
    fun videoAccessAsksForTheVideoPermission() {
        // The video content type maps to READ_MEDIA_VIDEO.
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, permissionContentFor("video").permission)
    }

    @Test
    fun microphoneRequestIsGrantedAfterThePermission() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var granted: Array<String>? = null
        // With RECORD_AUDIO granted, the test expects the chrome client to grant the page's audio
        // request. deny() records nothing, so a denial would leave the wait unsatisfied.
        shadowOf(webView).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://app.example")
            override fun getResources() = arrayOf(RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources }
            override fun deny() {}
        })
        waitFor { granted != null }
        assertEquals(listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE), granted!!.toList())
        assertNull(fragment.viewModel.mediaSource)
    }
}
