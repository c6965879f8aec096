/*
 * Runs MainActivity against a local BackendServer and opens the verification destination directly
 * with a phone or e-mail argument and a VerificationType. It covers registration codes, one-time
 * sign-in codes and password recovery. Users are created on the server first and their token is
 * stored under storedToken before the screen opens. The server's lastCode gives the code that was
 * actually sent. The countdown and the resend link live inside the verificationCodeQuestion text
 * as a ClickableSpan, and tests move the paused main looper clock past the countdown instead of
 * waiting. shown re-reads the current fragment's data binding, so binding follows every
 * navigation.
 */
package ru.brametra.android.web.ui.register.verification

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.SpannedString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.binding2.BaseVerificationBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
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
import org.robolectric.shadows.ShadowToast
import ru.brametra.android.web.R
import ru.brametra.android.web.config.VerificationType
import ru.brametra.android.web.json
import ru.brametra.android.web.online
import ru.brametra.android.web.post
import ru.brametra.android.web.registeredUser
import ru.brametra.android.web.ui.MainActivity
import ru.brametra.android.web.until
import stubs.backend.BackendServer
import java.time.Duration

/** The code verification screen of the launched app in its three modes, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class VerificationFragmentTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("ru.brametra.android.web", Context.MODE_PRIVATE)
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Null while there is no primary fragment, its view is not created, or the view has no data
     * binding.
     */
    private val shown get() = navHost.childFragmentManager.primaryNavigationFragment?.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
    /**
     * The cast fails if the current screen is not a verification screen.
     */
    private val binding get() = shown as BaseVerificationBinding

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("app.baseUrl", server.baseUrl())
        online(true)
        // The flag makes the start flow land on login, which is the screen each test navigates
        // away from.
        prefs.edit().putBoolean("isRegistered", true).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        until("the login screen") { destination() == R.id.loginFragment }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    private fun destination() = navHost.navController.currentDestination?.id

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun until(what: String, done: () -> Boolean) = until(activity, what, done)

    /**
     * The number without a plus, used both as the screen argument and as the key for the server's
     * lastCode.
     */
    private val phone = "79001234567"

    /** Registers on the server (an SMS code goes out) and signs the app in with the session token. */
    private fun registered(): String {
        // complete = false leaves registration unfinished, so the registration code is sent to
        // this phone.
        val token = server.registeredUser("ann@mail.test", phone, complete = false)
        prefs.edit().putString("storedToken", token).commit()
        return token
    }

    /** A user with a finished registration; a one-time login code is sent to [login]. */
    private fun oneTimeCodeSentTo(login: String) {
        prefs.edit().putString("storedToken", server.registeredUser("ann@mail.test", phone)).commit()
        // Asking the server for a password-less login sends a one-time code to whatever login is
        // given, whether an e-mail or a phone.
        server.post("api/authentication/login-without-password", json("username" to login))
    }

    private fun open(type: VerificationType, phone: String? = null, email: String? = null, backEnabled: Boolean = true) {
        navHost.navController.navigate(R.id.verificationFragment, bundleOf("phone" to phone, "email" to email,
            "verificationType" to type, "isBackEnabled" to backEnabled))
        // The wait ends once the view-model is bound into the layout; the short idle then lets the
        // first state render.
        until("the verification screen") { (shown as? BaseVerificationBinding)?.viewModel != null }
        idle(100)
    }

    private fun confirm(code: String) {
        binding.codeInput.setText(code)
        binding.employeeConfirmButton.performClick()
        idle(100)
    }

    /**
     * The text may come as a plain CharSequence, so it is wrapped in a SpannedString to make
     * getSpans work either way.
     */
    private val sentence get() = binding.verificationCodeQuestion.text.let { it as? Spanned ?: SpannedString(it) }
    /**
     * Null while the countdown runs, since the sentence only carries a clickable span once
     * resending is allowed.
     */
    private fun resendLink() = sentence.getSpans(0, sentence.length, ClickableSpan::class.java).firstOrNull()

    @Test
    fun registrationCodeIsCheckedThenOpensTheProfileForm() {
        registered()
        open(VerificationType.REGISTRATION, phone = phone, backEnabled = false)
        assertFalse(binding.resendText.isShown)
        confirm("")
        assertEquals(activity.getString(R.string.validation_code_is_empty), binding.errorText.text.toString())
        // Chooses a code that is sure to differ from the real one: 0001 when the sent code is
        // 0000, otherwise 0000.
        confirm(if (server.lastCode(phone) == "0000") "0001" else "0000")
        until("the server's message") { binding.errorText.text.toString() == "Неверный код подтверждения" }
        confirm(server.lastCode(phone)!!)
        until("the profile form") { destination() == R.id.completeProfileFragment }
    }

    @Test
    fun registrationCodeIsResentBySmsOnceTheCountdownEnds() {
        registered()
        open(VerificationType.REGISTRATION, phone = phone)
        // The countdown starts at 180; 179 is accepted as well, depending on whether the first
        // tick has already run.
        assertTrue(sentence.contains("180") || sentence.contains("179"))
        assertEquals(null, resendLink())
        // 185 seconds carries the clock past the 180-second countdown, so the resend link appears.
        idle(185_000)
        resendLink()!!.onClick(binding.verificationCodeQuestion)
        // After a resend the link is gone and the countdown shows 180 again.
        until("the countdown again") { resendLink() == null && sentence.contains("180") }
    }

    @Test
    fun whatsAppButtonResendsTheRegistrationCodeByWhatsApp() {
        registered()
        open(VerificationType.REGISTRATION, phone = phone)
        binding.whatsAppButton.performClick()
        until("the message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.whatsapp_code_send) }
        // After the WhatsApp resend, the input hint switches to the WhatsApp wording.
        assertEquals(activity.getString(R.string.confirmation_by_whats_app), binding.codeInput.hint.toString())
    }

    @Test
    fun smsFromTheRetrieverFillsAndSubmitsTheCode() {
        registered()
        open(VerificationType.REGISTRATION, phone = phone)
        // The broadcast is sent with the SEND permission, so the app must hold it or the receiver
        // gets nothing.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // Mimics the SMS Retriever's result with a success status and a message containing the
        // real code; nothing is typed or clicked.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Ваш код: ${server.lastCode(phone)}"), SmsRetriever.SEND_PERMISSION)
        until("the profile form") { destination() == R.id.completeProfileFragment }
    }

    @Test
    fun fourCharacterEmailCodeSignsInWithoutATap() {
        oneTimeCodeSentTo("ann@mail.test")
        open(VerificationType.ONE_TIME_PASSWORD, email = "ann@mail.test")
        // Only the code is typed, with no confirm click, yet the screen must reach the logged area
        // on its own.
        binding.codeInput.setText(server.lastCode("ann@mail.test"))
        until("the logged area") { destination() == R.id.webFragment }
    }

    @Test
    fun oneTimeCodeIsResentToThePhoneAndSignsIn() {
        oneTimeCodeSentTo(phone)
        open(VerificationType.ONE_TIME_PASSWORD, phone = phone)
        idle(185_000)
        // The resend goes to the phone, and the newest code from the server is the one confirmed
        // next.
        resendLink()!!.onClick(binding.verificationCodeQuestion)
        until("the countdown again") { resendLink() == null }
        confirm(server.lastCode(phone)!!)
        until("the logged area") { destination() == R.id.webFragment }
    }

    @Test
    fun oneTimeCodeNetworkFailureShowsTheErrorAndAFailedResendDoesNotCrash() {
        oneTimeCodeSentTo(phone)
        open(VerificationType.ONE_TIME_PASSWORD, phone = phone)
        // Stopping the server before confirm makes the check fail at the network level.
        server.stop()
        confirm("1234")
        until("the message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.general_error) }
        assertFalse(binding.viewModel!!.stateFlow.value.inProgress)
        idle(185_000)
        // A failure inside the resend could surface as an uncaught exception on the main thread,
        // so the handler is swapped to collect any such errors.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            resendLink()!!.onClick(binding.verificationCodeQuestion)
            idle(1_000)
        } finally {
            // The original handler is restored in finally even if the click throws, so later tests
            // keep normal crash reporting.
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun backAndLoginLinks() {
        open(VerificationType.PASSWORD_RECOVERY, email = "ann@mail.test")
        // In recovery mode resendText is visible, unlike the registration mode checked earlier.
        assertEquals(View.VISIBLE, binding.resendText.visibility)
        binding.loginText.performClick()
        until("the screen before") { destination() == R.id.loginFragment }
        // The screen is opened a second time because the first link already navigated away from
        // it.
        open(VerificationType.PASSWORD_RECOVERY, email = "ann@mail.test")
        binding.resendText.performClick()
        until("the login screen") { destination() == R.id.loginFragment }
    }
}
