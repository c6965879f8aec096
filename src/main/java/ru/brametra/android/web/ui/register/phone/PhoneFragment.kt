/*
 * Drives the phone step of registration: a PhoneNumberUtil made in onCreate supplies the expected
 * digit count for the chosen country, and onViewCreated wires the view-model subscription, the
 * navigation and error observers, the country picker, a text watcher on the phone field and the
 * consent sentence with clickable document names. The picker's country and number length are
 * pushed into the view model once at start and again on each country change.
 */
package ru.brametra.android.web.ui.register.phone

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.inSpans
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.PhoneInputBinding
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import app.register.email.BaseHiltFragment
import app.ui.phone.CountryPickerListener
import app.ui.phone.ErrorToastHandler
import registerphone.PersonalDataSpan
import app.ui.phone.PhoneFragmentSubscribeCoroutine
import app.ui.phone.PhoneStateHandler
import app.ui.phone.PhoneTextWatcher
import app.ui.phone.PhoneViewModel
import registerphone.PrivacyPolicySpan
import registerphone.UserAgreementSpan
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Store

class PhoneFragment : BaseHiltFragment() {

    val viewModel by viewModels<PhoneViewModel>()

    lateinit var binding: PhoneInputBinding
    var toast: Toast? = null
    /**
     * Stays null until onCreate; while it is null, getPhoneNumberLength returns null.
     */
    private var phoneUtil: PhoneNumberUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneUtil = PhoneNumberUtil.createInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<PhoneInputBinding>(
                inflater,
                R.layout.fragment_phone,
                container,
                false
            )
            .apply {
                lifecycleOwner = viewLifecycleOwner
            }
            .also {
                binding = it
            }
            .root
    }

    /**
     * Returns the digit count of the region's fixed-line example number in E.164 form, country
     * code included, or null when there is no utility or the formatted string is empty.
     */
    fun getPhoneNumberLength(code: String): Int? {
        val exampleNumber = phoneUtil?.getExampleNumberForType(code, PhoneNumberUtil.PhoneNumberType.FIXED_LINE)
        val e164 = phoneUtil?.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
        if (e164 != null && e164.isNotEmpty()) {
            // E.164 begins with a single plus sign, so dropping it leaves only digits: a
            // 12-character string gives 11.
            return e164.length - 1
        }
        return null
    }

    override fun onViewCreated(view: View) {
        // Starts the view-model subscription, suspended whenever the fragment is below STARTED.
        lifecycleScope.launchWhenStarted(
            PhoneFragmentSubscribeCoroutine(viewModel, this, null)
        )
        // Both observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.navigation.observe(
            viewLifecycleOwner, PhoneStateHandler(this, viewModel)
        )
        viewModel.error.observe(
            viewLifecycleOwner, ErrorToastHandler(this)
        )

        binding.viewModel = viewModel
        binding.countryPicker.apply {
            // The reset runs before the change listener is set, so it never reaches that listener;
            // the calls after this block push the initial country instead.
            resetToDefaultCountry()
            registerCarrierNumberEditText(binding.phone)
            setHintExampleNumberEnabled(false)
            setPhoneNumberValidityChangeListener { isValid ->

            }
            setOnCountryChangeListener {
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale; country code 7
                // shows as (+7).
                binding.countryPickerLabel.text = String.format(Locale.ENGLISH, "(+%s)", this.selectedCountryCode)
                // The new country's number length, hint and check follow it too.
                getPhoneNumberLength(selectedCountryNameCode)?.let { viewModel.phoneLength = it }
                viewModel.updateCountry(selectedCountryNameCode, selectedCountryCodeWithPlus)
            }
        }

        // Initial sync for the default country; if the lookup yields null, the view model's length
        // stays as it was.
        getPhoneNumberLength(binding.countryPicker.selectedCountryNameCode)?.let {
            viewModel.phoneLength = it
        }

        viewModel.updateCountry(
            binding.countryPicker.selectedCountryNameCode,
            binding.countryPicker.selectedCountryCodeWithPlus,
        )


        // The dialog listener is attached only when the HUAWEI store's name equals "Google".
        if ("Google" == Store.HUAWEI.storeName) {
            binding.countryPicker.setDialogEventsListener(CountryPickerListener(this))
        }

        // Each edit of the phone field goes to the watcher, which is given the binding and this
        // fragment.
        binding.phone.addTextChangedListener(PhoneTextWatcher(binding, this))

        val privacyPolicySpan = PrivacyPolicySpan(this@PhoneFragment)
        val userAgreementSpan = UserAgreementSpan(this@PhoneFragment)
        val personalDataSpan = PersonalDataSpan(this@PhoneFragment)

        val userTermsAccept = getString(R.string.user_terms_accept)
        val userAgreement = getString(R.string.user_agreement)
        val userPrivacyPolicy = getString(R.string.user_privacy_policy)
        val userTermOfUserAnd = getString(R.string.user_term_of_user_and)
        val userPersonalData = getString(R.string.user_personal_data)

        // Positions of the clickable parts, separators included
        val userAgreementBeginning = userTermsAccept.length + 1
        // Example: an accept text of 10 characters and an agreement of 5 put the agreement at 11
        // to 16 and start the policy at 18.
        val userAgreementEnd = userAgreementBeginning + userAgreement.length
        val privacyPolicyBeginning = userAgreementEnd + 2
        val privacyPolicyEnd = privacyPolicyBeginning + userPrivacyPolicy.length
        val personalDataBeginning = privacyPolicyEnd + 3
        val personalDataEnd = personalDataBeginning + userPersonalData.length

        val ssb = SpannableStringBuilder()

        val fcsWhite = ForegroundColorSpan(resources.getColor(R.color.white))
        ssb.inSpans(fcsWhite) {
            append(userTermsAccept)
        }

        ssb.append(" ")

        ssb.append(userAgreement)

        ssb.append(", ")

        ssb.append(userPrivacyPolicy)

        ssb.append(" ")

        val fcsWhite2 = ForegroundColorSpan(resources.getColor(R.color.white))
        ssb.inSpans(fcsWhite2) {
            append(userTermOfUserAnd)
        }

        ssb.append(" ")

        ssb.append(userPersonalData)

        // Offsets must lie inside the built text, or setSpan throws an IndexOutOfBoundsException.
        ssb.setSpan(
            userAgreementSpan,
            userAgreementBeginning,
            userAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            privacyPolicySpan,
            privacyPolicyBeginning,
            privacyPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            personalDataSpan,
            personalDataBeginning,
            personalDataEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The same consent text as on the email step, here shown in the title; the movement method
        // lets taps reach the spans and the transparent highlight hides the press color.
        binding.title.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = this@PhoneFragment.resources.getColor(R.color.transparent)
            text = ssb
        }
    }

    companion object {

        private const val INITIAL_INDEX = 0
    }
}

/** The phone field and the country code label under the fragment's names for them. */
val PhoneInputBinding.phone get() = phoneInput
val PhoneInputBinding.countryPickerLabel get() = label
