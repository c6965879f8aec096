/*
 * Launches MainActivity under Robolectric against a local BackendServer and exercises the login
 * screen: password sign-in, local form checks, server errors, a throttled retry, unconfirmed
 * users, network failure, one-time codes, links to other screens, and the Yandex and Google
 * sign-in results. setUp has to run in order: start the server, publish its URL in the app.baseUrl
 * system property, mark the device online, and store isRegistered before the activity is built.
 * The fragment, binding and viewModel getters re-read the nav host on each access, so they follow
 * whichever login fragment is currently shown. Toasts are read through ShadowToast, and results of
 * started activities are fed back through the activity shadow.
 */
package ru.brametra.android.web.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding2.LoginFormBindingBase
import app.login2.LoginViewModel
import com.yandex.authsdk.YandexAuthToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.brametra.android.web.R
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.online
import ru.brametra.android.web.registeredUser
import ru.brametra.android.web.ui.MainActivity
import ru.brametra.android.web.until
import stubs.backend.BackendServer
import stubs.shadows.ShadowFirebaseMessaging
import stubs.shadows.ShadowSignInClient
import java.time.Duration

/** The login screen inside the launched app, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class LoginFragmentTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("ru.brametra.android.web", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // The URL is read back from the server through baseUrl() rather than built from the
        // argument.
        server = BackendServer.start(0)
        // Set before the activity is built and cleared in tearDown, so the value does not carry
        // over into other tests.
        System.setProperty("app.baseUrl", server.baseUrl())
        online(true)
        // A user who signed in on this device before: the start screen leads to the login screen.
        prefs.edit().putBoolean("isRegistered", true).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The waits here look for the login fragment's view, not just the destination id, because
        // binding needs requireView().
        until("the login screen") { (navHost.childFragmentManager.primaryNavigationFragment as? LoginFragment)?.view != null }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    /**
     * Advances the paused main looper clock by ms and runs every task that falls due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper and draws the screen until [done] holds. */
    private fun until(what: String, done: () -> Boolean) = until(activity, what, done)

    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun destination() = navHost.navController.currentDestination?.id
    private val fragment get() = navHost.childFragmentManager.primaryNavigationFragment as LoginFragment
    /**
     * The double-bang fails fast if the current view was not inflated through data binding.
     */
    private val binding get() = DataBindingUtil.getBinding<LoginFormBindingBase>(fragment.requireView())!!
    private val viewModel get() = binding.viewModel as LoginViewModel

    /**
     * complete = false creates a user whose registration is unfinished, which the unconfirmedUser
     * test relies on.
     */
    private fun user(email: String, complete: Boolean = true) = server.registeredUser(email, complete = complete)

    private fun signInWithPassword(login: String, password: String) {
        // Clicks the mode link only when the state is not already in password mode, so the helper
        // can be called several times in one test without leaving password mode.
        if (!viewModel.state.value.isLoginWithPassword) binding.passwordModeLink.performClick()
        binding.loginInput.setText(login)
        binding.passwordInput.setText(password)
        binding.signInButton.performClick()
    }

    /**
     * Returns the text of the latest toast shown, or null when none has appeared.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun passwordSignInStoresTheTokensAndOpensTheLoggedArea() {
        user("ann@mail.test")
        signInWithPassword("ann@mail.test", "secret1")
        until("the logged area") { destination() == R.id.webFragment }
        // Both stored tokens must be present and non-empty after a successful password sign-in.
        assertTrue(prefs.getString("storedToken", null)!!.isNotEmpty())
        assertTrue(prefs.getString("longToken", null)!!.isNotEmpty())
    }

    @Test
    fun formChecksShowTheirMessageWithoutAServerCall() {
        // Each of the three inputs breaks one local rule: an empty login, a password starting with
        // a space, and a 256-character password. Each is expected to produce its own toast.
        signInWithPassword("", "secret1")
        // The short idle lets the toast be posted before its text is read.
        idle(100)
        assertEquals(activity.getString(R.string.login_or_password_is_empty_error), toast())
        signInWithPassword("ann@mail.test", " secret1")
        idle(100)
        assertEquals(activity.getString(R.string.password_start_with_space_error), toast())
        signInWithPassword("ann@mail.test", "x".repeat(256))
        idle(100)
        assertEquals(activity.getString(R.string.password_to_long_error), toast())
        assertEquals(R.id.loginFragment, destination())
        // signingIn staying false shows that none of the three attempts got as far as starting a
        // sign-in.
        assertFalse(viewModel.signingIn)
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndAllowsARetryAfterTheThrottle() {
        user("bob@mail.test")
        signInWithPassword("bob@mail.test", "wrong1")
        // The server's own message is compared verbatim, so the toast shows the response text
        // rather than a local string.
        until("the message") { toast() == "Неверный логин или пароль" }
        assertFalse(viewModel.state.value.inProgress)
        // Lets more than two seconds pass before the second attempt, so the retry is not blocked
        // by the throttle.
        idle(2_100)
        signInWithPassword("bob@mail.test", "secret1")
        until("the logged area") { destination() == R.id.webFragment }
    }

    @Test
    fun unconfirmedUserGetsTheMessageAndTheCodeScreen() {
        user("cat@mail.test", complete = false)
        signInWithPassword("cat@mail.test", "secret1")
        until("the verification screen") { destination() == R.id.verificationFragment }
        // The unconfirmed user is still given a token and sent on to the code screen, with the
        // server's message shown.
        assertEquals("Телефон не подтверждён", toast())
        assertTrue(prefs.getString("storedToken", null)!!.isNotEmpty())
    }

    @Test
    fun networkErrorEndsTheSpinnerAndLeavesTheButtonsUsable() {
        // With the server stopped before the click, the request fails at the network level and
        // must fall back to general_error.
        server.stop()
        signInWithPassword("dan@mail.test", "secret1")
        until("the message") { toast() == activity.getString(R.string.general_error) }
        assertFalse(viewModel.state.value.inProgress)
        assertFalse(viewModel.signingIn)
    }

    @Test
    fun oneTimeCodeGoesToTheEmailAndOpensItsVerification() {
        user("eve@mail.test")
        binding.loginInput.setText("eve@mail.test")
        // Without password mode, the sign-in button with only a login asks for a one-time code,
        // which opens verification with that e-mail as an argument.
        binding.signInButton.performClick()
        until("the verification screen") { destination() == R.id.verificationFragment }
        assertEquals("eve@mail.test", navHost.navController.currentBackStackEntry!!.arguments!!.getString("email"))
        assertTrue(server.lastCode("eve@mail.test")!!.isNotEmpty())
    }

    @Test
    fun forgotPasswordAndRegisterOpenTheirScreens() {
        binding.passwordModeLink.performClick()
        binding.forgotPasswordLink.performClick()
        until("the restore screen") { destination() == R.id.restoreFragment }
        // Back goes through the dispatcher, like a system back press. The wait then needs the
        // login view again before binding is used.
        activity.onBackPressedDispatcher.onBackPressed()
        until("the login screen") { (navHost.childFragmentManager.primaryNavigationFragment as? LoginFragment)?.view != null }
        binding.registerButton.performClick()
        until("the register screen") { destination() == R.id.registerFragment }
    }

    @Test
    fun yandexTokenFromTheSdkSignsInThroughTheServer() {
        binding.yandexButton.performClick()
        // The idle lets the Yandex login activity actually be started before its request is read
        // from the shadow.
        idle(100)
        val request = shadowOf(activity).nextStartedActivityForResult
        // The token extra uses the SDK's result key; 3600 is passed as the token's lifetime
        // argument.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("com.yandex.authsdk.EXTRA_TOKEN", YandexAuthToken("ya-token-1", 3600)))
        // A new Yandex user without an e-mail is asked for one.
        until("the e-mail screen") { destination() == R.id.emailFragment }
    }

    @Test
    fun googleIdTokenFromOneTapSignsInThroughTheServer() {
        binding.googleButton.performClick()
        idle(100)
        // ShadowSignInClient.answer builds the result intent carrying the given Google id token.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            ShadowSignInClient.answer("google-id-token-1"))
        // A new Google user without a phone is asked for one.
        until("the phone screen") { destination() == R.id.phoneFragment }
    }

    @Test
    fun deletedUserStatusShowsTheDialog() {
        // handleUserStatus is called directly, with no server response involved.
        viewModel.handleUserStatus(UserStatus.USER_DELETED)
        until("the dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.deleted_user_dialog_titl),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }
}
