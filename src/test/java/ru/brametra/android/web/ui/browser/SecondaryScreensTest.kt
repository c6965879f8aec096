/*
 * Drives secondary screens of the running app: a view link opening the in-app browser, the error
 * screen while the network is down, the register-first dialog from the guest vacancy list, and the
 * disabled-permissions dialog after a denied notification request. Each test moves the app by
 * navigating, clicking or handing in a platform callback, then polls with waitFor until the
 * expected fragment or destination appears. The getters nav and shown are re-read on every access,
 * so they always reflect whatever currently sits on the nav host.
 */
package ru.brametra.android.web.ui.browser

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.login2.AuthNavigationEvent
import app.login2.LoginViewModel
import app.vacancy.preview.VacancyPreviewAdapter
import app.webview.JsHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.brametra.android.web.R
import ru.brametra.android.web.online
import ru.brametra.android.web.ui.dialog.DisabledPermissionsDialog
import ru.brametra.android.web.ui.login.LoginFragment
import ru.brametra.android.web.ui.vacancy.preview.list.VacancyPreviewListFragment
import ru.brametra.android.web.ui.web.WebFragment
import ru.brametra.android.web.ui.web.WebScreenTest

/** The browser, no-connection screen and the two dialogs, reached from a signed-in user's web screen. */
@RunWith(RobolectricTestRunner::class)
class SecondaryScreensTest : WebScreenTest() {
    private val nav get() = activity.navController
    /**
     * Takes the most recently added child fragment of the nav host, or null when there is none. A
     * dialog destination is added to the same manager, which is why it can be reached through
     * shown while the register-first dialog is open.
     */
    private val shown: Fragment? get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.lastOrNull()

    @Test
    fun welcomeLinkOpensTheBrowserAndItsPromoGoesThroughSplashToTheWebScreen() {
        val link = "https://site.example/welcome?promo=spring"
        // newIntent hands the ACTION_VIEW intent to the already running activity rather than
        // starting a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        waitFor { (shown as? BrowserFragment)?.view != null }
        val browser = shown as BrowserFragment
        assertEquals(link, browser.binding.webView.url)
        (shadowOf(browser.binding.webView).getJavascriptInterface("androidJsHandler") as JsHandler).onPromoHandle("p42")
        waitFor { (shown as? WebFragment)?.view != null }
        // The promo given to the handler ends up as the pei parameter next to the user's access
        // token, e.g. p42 gives pei=p42.
        assertEquals("https://app.example/mobile-app?accessToken=$token&pei=p42", (shown as WebFragment).binding.webView.url)
    }

    @Test
    fun noConnectionScreenClosesItselfWhenTheNetworkReturns() {
        nav.navigate(R.id.action_global_loginFragment)
        waitFor { shown is LoginFragment }
        // Going offline before the error event is emitted keeps the error screen from closing
        // itself straight away.
        online(false)
        // emit is a suspending call, so runBlocking is used. The view-model is fetched with the
        // shown login fragment as owner.
        runBlocking { ViewModelProvider(shown!!)[LoginViewModel::class.java].eventChannel.emit(AuthNavigationEvent.OnNavigateToError) }
        waitFor { nav.currentDestination?.id == R.id.errorFragment }
        // Restoring the network is the only step between the error screen and the expected return
        // to login.
        online(true)
        waitFor { nav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun registerFirstDialogFromTheGuestListLeadsToLogin() {
        nav.navigate(R.id.vacancyPreviewListFragment)
        // The click needs a laid-out row, so the test waits until the holder for position 0
        // exists.
        waitFor { (shown as? VacancyPreviewListFragment)?.binding?.itemList?.findViewHolderForAdapterPosition(0) != null }
        val row = (shown as VacancyPreviewListFragment).binding.itemList.findViewHolderForAdapterPosition(0) as VacancyPreviewAdapter.VacancyViewHolder
        row.binding.primaryButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.registerFirstDialog }
        shown!!.requireView().findViewById<TextView>(R.id.registration).performClick()
        waitFor { nav.currentDestination?.id == R.id.vacancyPreviewListFragment }
        // The same captured row is clicked again to reopen the dialog after the registration
        // option returned to the list.
        row.binding.primaryButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.registerFirstDialog }
        shown!!.requireView().findViewById<TextView>(R.id.login).performClick()
        waitFor { nav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun deniedNotificationsShowTheDisabledPermissionsDialog() {
        // The qualified class name serves both as the fragment result key and as the bundle key of
        // the parcelable result.
        val key = DisabledPermissionsDialog.Result::class.qualifiedName!!
        var result: DisabledPermissionsDialog.Result? = null
        // Because the fragment is the lifecycle owner, the result is delivered only while that
        // fragment is at least started.
        fragment.childFragmentManager.setFragmentResultListener(key, fragment) { _, b -> result = b.getParcelable(key) }
        page.callNotificationsSettings()
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        // Feeds a denial back through the activity callback using the request code and permissions
        // that were actually requested.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor { fragment.childFragmentManager.findFragmentByTag(DisabledPermissionsDialog.TAG)?.view != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag(DisabledPermissionsDialog.TAG)!!
        assertEquals(activity.getString(R.string.disabled_permissions_title_read_ext, activity.getString(R.string.notification_resource)),
            dialog.requireView().findViewById<TextView>(R.id.dialog_title).text.toString())
        dialog.requireView().findViewById<TextView>(R.id.change_permissions_manually).performClick()
        waitFor { result != null }
        // Result is compared as a whole value, so both fields must match.
        assertEquals(DisabledPermissionsDialog.Result(8, false), result)
    }
}
