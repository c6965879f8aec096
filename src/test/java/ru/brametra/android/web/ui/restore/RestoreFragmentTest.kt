/*
 * Exercises the password-restore form of a fully started MainActivity under Robolectric, against a
 * BackendServer on a local port, and checks where each kind of input leads. setUp starts the
 * server, points app.baseUrl at it, marks the app registered, waits for the login screen, seeds a
 * user and then navigates to the restore destination. Each test fills the form through byPhone or
 * byEmail, then waits on navigation, the code screen's arguments or the latest toast. The binding
 * getters re-read whichever fragment the nav host shows, so form and codeScreen are valid only
 * while their screen is up. tearDown stops the server and clears the property.
 */
package ru.brametra.android.web.ui.restore

import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.binding2.BaseVerificationBinding
import app.binding2.ContactFormBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import ru.brametra.android.web.R
import ru.brametra.android.web.config.VerificationType
import ru.brametra.android.web.online
import ru.brametra.android.web.json
import ru.brametra.android.web.post
import ru.brametra.android.web.registeredUser
import ru.brametra.android.web.ui.MainActivity
import ru.brametra.android.web.until
import stubs.backend.BackendServer
import java.time.Duration

/** The restore-password screen of the launched app and the code screen it leads to, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RestoreFragmentTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Takes the root view of the nav host's primary fragment and looks up the data binding
     * attached to it, giving null while there is no fragment or view. form and codeScreen cast
     * this value, so each throws when the other screen, or none, is shown.
     */
    private val shown get() = navHost.childFragmentManager.primaryNavigationFragment?.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
    private val form get() = shown as ContactFormBinding
    private val codeScreen get() = shown as BaseVerificationBinding
    /**
     * Reads the arguments of the current back-stack entry on each access, so after a navigation
     * they belong to the new destination; the !! throws if that entry has none.
     */
    private val arguments get() = navHost.navController.currentBackStackEntry!!.arguments!!

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // Port 0 lets the server choose a free port, and its base URL goes into app.baseUrl before
        // MainActivity is built below.
        System.setProperty("app.baseUrl", server.baseUrl())
        online(true)
        // commit() writes synchronously, so the isRegistered flag is stored before the activity
        // starts; the wait that follows expects the login screen.
        app.getSharedPreferences("ru.brametra.android.web", Context.MODE_PRIVATE).edit().putBoolean("isRegistered", true).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        until("the login screen") { destination() == R.id.loginFragment }
        user()
        open()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    private fun destination() = navHost.navController.currentDestination?.id

    /**
     * Advances the paused main looper's clock by ms and runs whatever becomes due in that span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun until(what: String, done: () -> Boolean) = until(activity, what, done)

    /**
     * This is the full form of the number: byPhone enters 9001234567 with the RU country picked,
     * and the SMS test expects 79001234567 back in the code screen's arguments.
     */
    private val phone = "79001234567"

    /**
     * Seeds an account with the same number as phone, with complete = false.
     */
    private fun user() = server.registeredUser("ann@mail.test", phone, complete = false)

    private fun open() {
        navHost.navController.navigate(R.id.restoreFragment)
        // Waits for the bound view model rather than the destination alone, so the form's views
        // are ready to be clicked.
        until("the restore screen") { (shown as? ContactFormBinding)?.viewModel != null }
        idle(100)
    }

    private fun byPhone(number: String) = with(form) {
        // The radio goes first, so the form is in phone mode before the country and number are
        // set.
        phoneRadio.performClick()
        countryPicker.setCountryForNameCode("RU")
        phoneInput.setText(number)
        continueButton.performClick()
        idle(100)
    }

    private fun byEmail(email: String) = with(form) {
        emailRadio.performClick()
        idle(100)
        nameInput.setText(email)
        continueButton.performClick()
        idle(100)
    }

    /**
     * Also requires the PASSWORD_RECOVERY type in the arguments, so a verification screen opened
     * for another purpose does not count.
     */
    private fun toCodeScreen() = until("the code screen") {
        (shown as? BaseVerificationBinding)?.viewModel != null && arguments.getSerializable("verificationType") == VerificationType.PASSWORD_RECOVERY
    }

    @Test
    fun smsCodeLeadsToThePasswordChange() {
        byPhone("9001234567")
        toCodeScreen()
        assertEquals(phone, arguments.getString("phone"))
        // lastCode returns the code the server issued for this number; the screen must accept it
        // before it reaches the web destination.
        codeScreen.codeInput.setText(server.lastCode(phone))
        codeScreen.employeeConfirmButton.performClick()
        until("the web screen") { destination() == R.id.webFragment }
        assertEquals(true, arguments.getBoolean("changePasswordFromMobileApp"))
    }

    @Test
    fun emailCodeIsResentAfterTheCountdown() {
        byEmail("ann@mail.test")
        toCodeScreen()
        assertEquals("ann@mail.test", arguments.getString("email"))
        // Moves the looper clock 185 seconds ahead, past the countdown. The resend link is then
        // the single clickable span in the question text, and a restarted countdown shows 180
        // again.
        idle(185_000)
        val sentence = codeScreen.verificationCodeQuestion.text as Spanned
        sentence.getSpans(0, sentence.length, ClickableSpan::class.java).single().onClick(codeScreen.verificationCodeQuestion)
        until("the countdown again") { codeScreen.verificationCodeQuestion.text.contains("180") }
    }

    @Test
    fun formIsCheckedBeforeAnyRequest() {
        // Each invalid entry leaves its message in titleText. An empty or three-digit phone gives
        // phone_format_error, an empty email gives email_empty, and an email without a domain
        // gives login_email_not_valid. The final check shows that no input moved the screen.
        byPhone("")
        assertEquals(activity.getString(R.string.phone_format_error), form.titleText.text.toString())
        byPhone("123")
        assertEquals(activity.getString(R.string.phone_format_error), form.titleText.text.toString())
        byEmail("")
        assertEquals(activity.getString(R.string.email_empty), form.titleText.text.toString())
        byEmail("ann@")
        assertEquals(activity.getString(R.string.login_email_not_valid), form.titleText.text.toString())
        assertEquals(R.id.restoreFragment, destination())
    }

    @Test
    fun codeSentMomentsAgoStillOpensTheCodeScreenWithTheServersMessage() {
        // A recovery request for the same email is sent first, so the app's own request follows
        // within moments. The test expects the code screen to open anyway and the server's reply
        // text to appear as a toast.
        server.post("api/authentication/password-recovery", json("username" to "ann@mail.test", "type" to "email"))
        byEmail("ann@mail.test")
        toCodeScreen()
        until("the message") { ShadowToast.getTextOfLatestToast() == "Код уже отправлен, повторите попытку позже" }
    }

    @Test
    fun refusedRequestShowsTheServersMessage() {
        // failNext makes the next recovery request answer with status 429. The expected toast
        // carries that status, and the screen stays put.
        server.failNext("api/authentication/password-recovery", 429)
        byEmail("ann@mail.test")
        until("the message") { ShadowToast.getTextOfLatestToast() == "Ошибка сервера (тест): 429" }
        assertEquals(R.id.restoreFragment, destination())
    }

    @Test
    fun networkFailureShowsTheGeneralError() {
        // With the server stopped, the request cannot connect, and the app reports this with the
        // general_error string.
        server.stop()
        byEmail("ann@mail.test")
        until("the message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.general_error) }
        assertEquals(R.id.restoreFragment, destination())
    }

    @Test
    fun backAndLoginLinksLeadToTheLoginScreen() {
        // Both labels lead back to login; open() navigates to the restore screen again between the
        // two clicks.
        form.hintLabel.performClick()
        until("the login screen") { destination() == R.id.loginFragment }
        open()
        form.descriptionLabel.performClick()
        until("the login screen") { destination() == R.id.loginFragment }
    }
}
