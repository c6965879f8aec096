/*
 * Drives the registration screen: onCreate builds the phone-number utility and registers the
 * result launchers, onCreateView inflates the binding, and onViewCreated wires the form to
 * AuthViewModel. The view model pushes state out through LiveData observers and a coroutine tied
 * to the view lifecycle, while the country picker and phone watcher feed user input back. The
 * fragment also builds the consent line with four clickable spans and puts logo glyphs before the
 * Google and Yandex button labels. The launchers and the utility are public fields, reachable by
 * the helper objects that receive the fragment.
 */
package ru.brametra.android.web.ui.register.registration

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.widget.Toast
import auth.AuthResultContract
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import app.binding2.AuthFormBinding
import callbacks.ResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import launchers.ConsentLauncher
import launchers.PermissionLauncher
import app.registration.AuthViewModel
import app.registration.CountryPickerListener
import app.registration.DeletedUserDialogHandler
import app.registration.HiltFragment
import app.registration.LicenseAgreementSpan
import app.registration.OneTapFailureHandler
import app.registration.OneTapLauncher
import app.registration.PersonalDataSpan
import app.registration.PhoneNumberWatcher
import app.registration.PrivacyPolicySpan
import app.registration.RegisterCallbacks
import app.registration.RegisterNavigationObserver
import app.registration.SubscribeToViewModelCoroutine
import app.registration.ToastObserver
import app.registration.UserAgreementSpan
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Store
import shared.CountryChangeListener
import app.support.LazyDrawableSpan

/**
 * Relies on fragment lifecycle order: onCreate fills phoneNumberUtil and the launchers before any
 * view exists, so phoneLengthOf can already return a length when onViewCreated calls it.
 */
class RegisterFragment : HiltFragment() {

    val viewModel: AuthViewModel by viewModels()
    lateinit var binding: AuthFormBinding

    /**
     * Computed once on first call to tagName and reused afterwards.
     */
    private val tagLazy: String? by lazy { RegisterFragment::class.simpleName }
    fun tagName(): String? {
        return tagLazy
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val fragmentBinding = AuthFormBinding.inflate(inflater, container, false)
        fragmentBinding.apply {
            // Using the view lifecycle rather than the fragment's lets binding expressions stop
            // updating once the view is destroyed, even while the fragment waits on the back
            // stack.
            lifecycleOwner = viewLifecycleOwner
        }
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        // The launchers stay: they are registered once in onCreate, and the view comes back from
        // the back stack without onCreate running again.
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View) {
        // Launched in the view's scope, so it is suspended below STARTED and cancelled with the
        // view, then started afresh for each new view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SubscribeToViewModelCoroutine(viewModel, this))

        // Every observer is bound to viewLifecycleOwner, so a view rebuilt from the back stack
        // gets one fresh set and the old set is removed rather than stacked.
        viewModel.deletedUser.observe(viewLifecycleOwner, DeletedUserDialogHandler(this))
        viewModel.navigation.observe(viewLifecycleOwner, RegisterNavigationObserver(this,viewModel))
        viewModel.toast.observe(viewLifecycleOwner, ToastObserver(this))
        viewModel.oneTap.observe(viewLifecycleOwner, OneTapLauncher(this, viewModel))
        viewModel.oneTapFailure.observe(viewLifecycleOwner, OneTapFailureHandler(this))

        val viewBinding = binding
        // Gives layout expressions access to the view model.
        viewBinding.viewModel = viewModel
        val countryPicker = viewBinding.countryPicker
        with(countryPicker) {
            // Resetting first makes selectedCountryNameCode the default country before
            // phoneLengthOf reads it below.
            resetToDefaultCountry()
            registerCarrierNumberEditText(viewBinding.phone)
            setHintExampleNumberEnabled(false)
            setPhoneNumberValidityChangeListener(RegisterCallbacks(this@RegisterFragment))
            setOnCountryChangeListener(CountryChangeListener(viewBinding,4,this@RegisterFragment))

            // phoneLength is only overwritten when a length is found, so a null result leaves the
            // view model's earlier value in place.
            phoneLengthOf(selectedCountryNameCode)?.also { viewModel.phoneLength = it }
            // The dialog listener is attached only when Store.HUAWEI's storeName equals "Google".
            if ("Google" == Store.HUAWEI.storeName) {
                setDialogEventsListener(CountryPickerListener(this@RegisterFragment))
            }
        }

        viewBinding.phone.apply {
            addTextChangedListener(PhoneNumberWatcher(viewBinding, this@RegisterFragment))
        }

        val privacyPolicySpan = PrivacyPolicySpan(this)
        val userAgreementSpan = UserAgreementSpan(this)
        val personalDataSpan = PersonalDataSpan(this)
        val licenseAgreementSpan = LicenseAgreementSpan(this)

        // The pieces are fetched separately because their lengths drive the span offsets below.
        val userTerms = getString(R.string.user_terms_accept)
        val termsAgreement = getString(R.string.user_agreement)
        val comma = getString(R.string.comma)
        val privacy = getString(R.string.user_privacy_policy)
        val licence = getString(R.string.user_licence_agreement)
        val ofTermsAgreement = getString(R.string.user_term_of_user_and)
        val personalData = getString(R.string.user_personal_data)

        // Offsets of the clickable parts inside the text built below
        val termsStart = userTerms.length + 1
        // Worked example: a 6-character userTerms puts termsStart at 7, past the separating space,
        // and a 5-character termsAgreement ends it at 12.
        val termsEnd = termsStart + termsAgreement.length

        // Skips the comma and the space that follows it.
        val privacyStart = termsEnd + comma.length + 1
        val privacyEnd = privacyStart + privacy.length

        // Skips the single space between privacy and licence.
        val licenceStart = privacyEnd + 1
        val licenceEnd = licenceStart + licence.length

        val personalStart = licenceEnd + 3
        val personalEnd = personalStart + personalData.length

        val text = SpannableStringBuilder()
        // Only the connecting words get the white colour span, and the link parts are left to
        // their own spans.
        text.append(userTerms, ForegroundColorSpan(requireContext().getColor(R.color.white)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            .append(" ")
            .append(termsAgreement)
            .append(comma, ForegroundColorSpan(requireContext().getColor(R.color.white)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            .append(" ")
            .append(privacy)
            .append(" ")
            .append(licence).append(" ")
            .append(ofTermsAgreement, ForegroundColorSpan(requireContext().getColor(R.color.white)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            .append(" ")
            .append(personalData)

        // EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from being pulled into a link.
        text.setSpan(userAgreementSpan, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(privacyPolicySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(licenseAgreementSpan, licenceStart, licenceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(personalDataSpan, personalStart, personalEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewBinding.employeeHint.apply {
            // LinkMovementMethod sends taps on the text to the spans set above, and the
            // transparent highlight hides the tint a tapped span would otherwise show.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = requireContext().getColor(R.color.transparent)
            setText(text)
        }

        // Leading blanks leave room for the logo drawn over the first characters
        viewBinding.passwordLessButton.apply {
            // The label starts with ten blanks.
            val googleButtonText = "          " + getString(R.string.login_with_google)
            val googleString = SpannableString(googleButtonText)
            val googleGlyph = LazyDrawableSpan(requireContext(), R.drawable.google_logo)
            // The logo is drawn over the first five blanks, and the other five stay as a gap
            // before the label.
            googleString.setSpan(googleGlyph, 0, 5, 2)
            setText(googleString)
        }

        binding.registerButton.apply {
            val yandexButtonText = "          " + getString(R.string.login_with_yandex)
            val yandexString = SpannableString(yandexButtonText)
            val yandexGlyph = LazyDrawableSpan(requireContext(), R.drawable.yandex_logo)
            // Same layout as the Google button: the logo covers five of the ten leading blanks.
            yandexString.setSpan(yandexGlyph, 0, 5, 2)
            setText(yandexString)
        }
    }

    /**
     * Stays null until onCreate, and while it is null phoneLengthOf returns null.
     */
    var phoneNumberUtil: PhoneNumberUtil? = null
    /**
     * Derives the expected digit count from the region's fixed-line example number in E.164 form,
     * dropping the leading plus: a 12-character "+…" string gives 11. A null or empty formatted
     * result gives null.
     */
    fun phoneLengthOf(region: String): Int? {
        val exampleNumber =
            phoneNumberUtil?.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.FIXED_LINE)
        val e164 = phoneNumberUtil?.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
        return e164?.takeIf { it.isNotEmpty() }?.let { it.length - 1 }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
    var permissionLauncher: PermissionLauncher? = null
    var secondPermissionLauncher: PermissionLauncher? = null
    var oneTapLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    var consentLauncher: ConsentLauncher? = null
    val items = ArrayList<Any>()

    // Set by the fragment component (FragmentInjector.inject(RegisterFragment)).
    lateinit var oneTapClient: SignInClient
    lateinit var signInRequest: BeginSignInRequest
    lateinit var signUpRequest: BeginSignInRequest

    /** The Google one-tap launcher under the name its handlers use. */
    val intentSenderLauncher get() = oneTapLauncher

    /** Yandex sign-in (AuthResultContract); its result goes to RegisterCallbacks. */
    var fallbackLauncher: ActivityResultLauncher<Int>? = null

    /** Toasts shown by ToastObserver, cancelled before each navigation. */
    val toasts = ArrayList<Toast>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, where the context is attached and the fragment has no view yet.
        phoneNumberUtil = PhoneNumberUtil.createInstance(context)
        // Result launchers must be registered before the fragment reaches STARTED, which is why
        // they are created here and not in onViewCreated.
        oneTapLauncher = registerForActivityResult(StartIntentSenderForResult(), ResultCallback(15,this))
        activityLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(15,this))
        // The Yandex result is passed to onActivityResult of a new RegisterCallbacks instance
        // built for this fragment.
        fallbackLauncher = registerForActivityResult(AuthResultContract(), RegisterCallbacks(this)::onActivityResult)
    }


}

/** The phone field under the fragment's name for it. */
val AuthFormBinding.phone get() = hintInput
