/*
 * Launches MainActivity against a local BackendServer and drives the register, e-mail, phone and
 * complete-profile screens. Tests navigate straight to a screen, fill its binding and click, then
 * poll until a destination, toast, dialog or server record appears. No isRegistered flag is
 * written, so setUp only waits until navigation has left the splash destination. The helpers chain
 * these steps: open navigates and returns the typed fragment, register fills and submits the form,
 * signInWithYandex hands in a Yandex result, and toPhoneScreen follows the Yandex result through
 * the e-mail screen to the phone screen. Server state lasts for the whole test, which lets one
 * test register a phone and then reuse it.
 */
package ru.brametra.android.web.ui.register

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding2.FormBaseBinding
import app.profile.searchCountry
import app.profile.viewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import com.yandex.authsdk.YandexAuthToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.brametra.android.web.R
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.net.dto.SuggestedMetroDto
import ru.brametra.android.web.online
import ru.brametra.android.web.ui.MainActivity
import ru.brametra.android.web.ui.register.email.EmailFragment
import ru.brametra.android.web.ui.register.phone.PhoneFragment
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment
import ru.brametra.android.web.ui.register.registration.RegisterFragment
import ru.brametra.android.web.until
import stubs.backend.BackendServer
import stubs.shadows.ShadowSignInClient
import spans.TokenMarker
import java.time.Duration

/** The register, e-mail, phone and profile screens of the launched app, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RegisterScreensTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Takes the first child fragment of the nav host. Unlike the other tests' getters, this one
     * assumes the current screen is the only or first fragment there.
     */
    private val screen: Fragment get() = navHost.childFragmentManager.fragments.first()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("app.baseUrl", server.baseUrl())
        online(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Either check alone is not enough: the destination is null before the graph is set, and
        // splash is only passed through.
        until("the start screen") { destination() != null && destination() != R.id.splashFragment }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    private fun destination() = navHost.navController.currentDestination?.id

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun until(what: String, done: () -> Boolean) = until(activity, what, done)

    /**
     * reified lets both the wait and the cast use the real fragment type. The wait fails by
     * timeout if a different screen shows.
     */
    private inline fun <reified T : Fragment> open(id: Int): T {
        navHost.navController.navigate(id)
        until("the screen") { screen is T }
        return screen as T
    }

    private fun register(
        email: String, phone: String, password: String? = "secret1", terms: Boolean = true,
        screen: RegisterFragment = open(R.id.registerFragment),
    ) = screen.also {
            with(it.binding) {
                // The country is set before the number, so a national number such as 9001234567 is
                // read with the RU code and reaches the server as +79001234567.
                countryPicker.setCountryForNameCode("RU")
                loginInput.setText(email)
                hintInput.setText(phone)
                // A null password leaves the field untouched, for the without-password mode.
                password?.let { p -> passwordInput.setText(p) }
                termsCheckBox.isChecked = terms
                submitButton.performClick()
            }
            idle()
        }

    /**
     * The binding of the current screen viewed as a FormBaseBinding, used for the e-mail screen.
     * The double-bang fails if the view has no data binding.
     */
    private val emailForm get() = DataBindingUtil.getBinding<FormBaseBinding>(screen.requireView())!!

    /** Signs in with Yandex (a user without e-mail) and adds the e-mail, which leads to the phone screen. */
    private fun toPhoneScreen(token: String): PhoneFragment {
        signInWithYandex(token)
        until("the e-mail screen") { screen is EmailFragment }
        emailForm.inputField.setText("ann@mail.test")
        emailForm.submitButton.performClick()
        until("the phone screen") { screen is PhoneFragment }
        return screen as PhoneFragment
    }

    private fun submitPhone(f: PhoneFragment, phone: String) = with(f.binding) {
        countryPicker.setCountryForNameCode("RU")
        phoneInput.setText(phone)
        checkBox.isChecked = true
        // The idle lets the phone formatting and the checkbox state settle before the button is
        // clicked.
        idle()
        button.performClick()
    }

    /** Hands a Yandex token to the register screen's Yandex sign-in, as the Yandex login activity returns it. */
    private fun signInWithYandex(token: String) {
        // On this screen registerButton is the control that starts the Yandex login, whose started
        // activity is then answered below.
        open<RegisterFragment>(R.id.registerFragment).binding.registerButton.performClick()
        idle()
        // Reads the request the app started for a result, so the answer goes to that same intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("com.yandex.authsdk.EXTRA_TOKEN", YandexAuthToken(token, 3600)))
    }

    /**
     * Clicks the clickable span at index among all clickable spans in the text. The started intent
     * carries the document intent in EXTRA_INTENT, and that inner intent is what is returned.
     */
    private fun clickLink(text: TextView, index: Int): Intent {
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[index].onClick(text) }
        return shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun registersOnlyWithTermsAcceptedThenVerifiesThePhone() {
        val f = register("ann@mail.test", "9001234567", terms = false)
        assertEquals(activity.getString(R.string.accept_terms_of_use), ShadowToast.getTextOfLatestToast())
        // No code exists yet for the number, which shows that the unchecked box stopped the
        // request.
        assertNull(server.lastCode("+79001234567"))
        f.binding.termsCheckBox.isChecked = true
        // The same fragment is resubmitted after only ticking the box, so the fields filled by
        // register are still in place.
        f.binding.submitButton.performClick()
        until("verification") { destination() == R.id.verificationFragment }
        assertNotNull(server.lastCode("+79001234567"))
    }

    @Test
    fun serverErrorsAreShown() {
        register("ann@mail.test", "9001234567")
        until("verification") { destination() == R.id.verificationFragment }
        // The same e-mail is registered again with a different phone; the server's refusal has to
        // show as a toast while the register screen stays current.
        register("ann@mail.test", "9001234569")
        until("the error") { ShadowToast.getTextOfLatestToast() == "Этот e-mail уже зарегистрирован." }
        assertEquals(R.id.registerFragment, destination())
    }

    @Test
    fun withoutPasswordModeHidesThePasswordAndRegistersWithoutOne() {
        val f = open<RegisterFragment>(R.id.registerFragment)
        f.binding.withoutPasswordLink.performClick()
        idle()
        // isShown is false once the layout or any parent is not visible.
        assertEquals(false, f.binding.passwordLayout.isShown)
        register("ann@mail.test", "9001234567", password = null, screen = f)
        until("verification") { destination() == R.id.verificationFragment }
        assertNotNull(server.lastCode("+79001234567"))
    }

    @Test
    fun alreadyRegisteredLinkOpensLogin() {
        open<RegisterFragment>(R.id.registerFragment).binding.loginButton.performClick()
        until("login") { destination() == R.id.loginFragment }
    }

    @Test
    fun phoneInputKeepsTheNationalNumber() {
        val f = open<RegisterFragment>(R.id.registerFragment)
        f.binding.countryPicker.setCountryForNameCode("RU")
        // The input starts with +7 and separators; only the ten national digits should stay in the
        // field.
        f.binding.hintInput.setText("+7 900 123-45-67")
        idle()
        assertEquals("9001234567", f.binding.hintInput.text.toString().filter(Char::isDigit))
        // The view-model keeps the country code plus the national digits, with no plus sign.
        assertEquals("79001234567", f.viewModel.phone.value)
    }

    @Test
    fun digitOverTheLimitIsDroppedOnceAfterTheViewComesBackAndStillAfterAnEmptyField() {
        val f = open<RegisterFragment>(R.id.registerFragment)
        // Going to login and popping back brings back the same fragment instance with a new view,
        // which the identity and isResumed check confirm.
        navHost.navController.navigate(R.id.loginFragment)
        until("login") { screen !is RegisterFragment }
        navHost.navController.popBackStack()
        until("the register screen again") { screen === f && f.isResumed }
        f.binding.countryPicker.setCountryForNameCode("RU")
        // Eleven digits are typed and the last one is dropped, so 98765432101 becomes 9876543210.
        f.binding.hintInput.setText("98765432101")
        idle()
        assertEquals("9876543210", f.binding.hintInput.text.toString().filter(Char::isDigit))
        f.binding.hintInput.setText("")
        // onPhoneNumberChanged is a suspending call, so it is launched in the view-model's own
        // scope. The field is expected to stay empty afterwards.
        f.viewModel.viewModelScope.launch { f.viewModel.onPhoneNumberChanged() }
        idle()
        assertEquals("", f.binding.hintInput.text.toString())
        // The same eleven digits are cut to ten again after the field has been empty.
        f.binding.hintInput.setText("98765432101")
        idle()
        assertEquals("9876543210", f.binding.hintInput.text.toString().filter(Char::isDigit))
    }

    @Test
    fun selectedMetroStationIsAChipMadeByTheAppsChipFactory() {
        val f = open<CompleteProfileFragment>(R.id.completeProfileFragment)
        // Setting the selected stations directly on the view-model is enough to make the chip
        // appear, without any server request.
        f.viewModel.mutableSelectedStations.value = listOf(SuggestedMetroDto("Арбатская", "Арбатско-Покровская", "3", "0252A2"))
        until("the chip") { f.binding.phoneField.allChips.isNotEmpty() }
        // single() also checks that exactly one chip was made for the one station.
        assertEquals(Color.WHITE, (f.binding.phoneField.allChips.single() as TokenMarker).textColor)
    }

    @Test
    fun profileMadeAgainSearchesEachCountryOnce() {
        val f = open<CompleteProfileFragment>(R.id.completeProfileFragment)
        // Opening another screen and popping back recreates the profile fragment's view on the
        // same instance.
        open<RegisterFragment>(R.id.registerFragment)
        navHost.navController.popBackStack()
        until("the profile again") { screen === f && f.view != null }
        f.viewModel.searchCountry("Рос")
        until("the search") { server.received.any { "suggest-country" in it } }
        // The extra idle gives any second request time to arrive before the count is checked, so a
        // duplicate search would make the count 2.
        idle()
        assertEquals(1, server.received.count { "suggest-country" in it })
    }

    @Test
    fun termsLinksOpenTheDocuments() {
        val text = open<RegisterFragment>(R.id.registerFragment).binding.employeeHint
        assertEquals("https://api.company.example/user-agreement.html", clickLink(text, 0).dataString)
        assertEquals("https://api.company.example/personal-data-processing.html", clickLink(text, 3).dataString)
    }

    @Test
    fun deletedUserStatusShowsTheDialog() {
        // navigateByUserStatus is called directly with USER_DELETED, with no server response
        // involved.
        open<RegisterFragment>(R.id.registerFragment).viewModel.navigateByUserStatus(UserStatus.USER_DELETED)
        until("the dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.deleted_user_dialog_titl),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    @Test
    fun yandexSignUpWithoutEmailAsksForTheEmail() {
        signInWithYandex("yandex-token-1")
        until("the e-mail screen") { destination() == R.id.emailFragment }
    }

    @Test
    fun googleSignUpWithoutPhoneAsksForThePhone() {
        // On this screen passwordLessButton starts the Google sign-in whose result is answered
        // below.
        open<RegisterFragment>(R.id.registerFragment).binding.passwordLessButton.performClick()
        idle()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            ShadowSignInClient.answer("google-id-token-2"))
        until("the phone screen") { destination() == R.id.phoneFragment }
    }

    @Test
    fun emailIsCheckedOnTheDeviceThenAddedAndThePhoneIsAsked() {
        signInWithYandex("yandex-token-2")
        until("the e-mail screen") { screen is EmailFragment }
        // An incomplete address is rejected on the device; the message appears in labelText and
        // navigation does not move.
        emailForm.inputField.setText("ann@")
        emailForm.submitButton.performClick()
        idle()
        assertEquals(activity.getString(R.string.email_not_valid), emailForm.labelText.text.toString())
        emailForm.inputField.setText("ann@mail.test")
        emailForm.submitButton.performClick()
        until("the phone screen") { destination() == R.id.phoneFragment }
    }

    @Test
    fun unauthorizedEmailRequestGoesToLogin() {
        signInWithYandex("yandex-token-3")
        until("the e-mail screen") { screen is EmailFragment }
        emailForm.inputField.setText("ann@mail.test")
        // The test expects a 401 on the add-email request to send the app back to login.
        server.failNext("api/authentication/add-email", 401)
        emailForm.submitButton.performClick()
        until("login") { destination() == R.id.loginFragment }
    }

    @Test
    fun emailTermsLinksOpenTheDocuments() {
        signInWithYandex("yandex-token-4")
        until("the e-mail screen") { screen is EmailFragment }
        // On the e-mail screen the terms sentence with its links sits in errorText.
        assertEquals("https://api.jobs.example/privacy-policy.html", clickLink(emailForm.errorText, 1).dataString)
    }

    @Test
    fun phoneIsAddedThenVerified() {
        submitPhone(toPhoneScreen("yandex-token-5"), "9001234567")
        until("verification") { destination() == R.id.verificationFragment }
        assertNotNull(server.lastCode("+79001234567"))
    }

    @Test
    fun phoneTakenByAnotherUserIsReported() {
        // The phone is first taken by another user through the normal register flow, which also
        // leaves the app on verification.
        register("bob@mail.test", "9001234567")
        until("verification") { destination() == R.id.verificationFragment }
        // toPhoneScreen reopens the register screen itself, so the second user can start from
        // there.
        submitPhone(toPhoneScreen("yandex-token-6"), "9001234567")
        until("the error") { ShadowToast.getTextOfLatestToast() == "Этот телефон уже зарегистрирован." }
    }
}
