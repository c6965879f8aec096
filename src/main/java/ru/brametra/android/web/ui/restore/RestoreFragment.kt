/*
 * Shows the restore screen's phone form: it inflates the data-bound layout, connects a country
 * picker to the phone input and starts two subscribers that react to the view model while the
 * fragment is started. A PhoneNumberUtil made in onCreate lets getPhoneNumberLength turn the
 * selected country into an expected number length, which is stored in the view model. Helper
 * classes outside this class reach the binding, the view model and the current toast through the
 * internal properties. deleteLastDigit edits the input from the companion object.
 */
package ru.brametra.android.web.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.ContactFormBinding
import app.callbacks.CountryChangeListener
import app.listeners.ValidityChangeListener
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import restore.BaseFragment
import restore.CountryPickerListener
import restore.PhoneNumberSubscriber
import restore.PhoneNumberWatcher
import restore.RestoreSubscriber
import restore.RestoreViewModel
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Store

class RestoreFragment : BaseFragment() {

    private val className: String? by lazy { RestoreFragment::class.simpleName }

    private lateinit var binding: ContactFormBinding

    private val viewModel: RestoreViewModel by viewModels()

    private var toast: Toast? = null

    /**
     * Null until onCreate runs, and getPhoneNumberLength returns null while it is null.
     */
    private var phoneNumberUtil: PhoneNumberUtil? = null

    // The names the screen's helper files (package restore) use.
    internal val viewBinding get() = binding
    internal val model get() = viewModel
    internal var shownToast: Toast?
        get() = toast
        set(value) { toast = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneNumberUtil = PhoneNumberUtil.createInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.framgnet_restore, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launchWhenStarted(RestoreSubscriber(viewModel, this, null))
        lifecycleScope.launchWhenStarted(PhoneNumberSubscriber(viewModel, this, null))
        binding.viewModel = viewModel
        val countryPicker = binding.countryPicker
        // Resetting first means the country code read below is the default one, not a leftover
        // selection.
        countryPicker.resetToDefaultCountry()
        val phoneInput = binding.phoneInput
        countryPicker.registerCarrierNumberEditText(phoneInput)
        countryPicker.setHintExampleNumberEnabled(false)
        countryPicker.setPhoneNumberValidityChangeListener(ValidityChangeListener(16, this))
        countryPicker.setOnCountryChangeListener(CountryChangeListener(binding, 8, this))
        val selectedCountryNameCode = countryPicker.selectedCountryNameCode
        // The phone length changes only when a length could be derived. Otherwise it keeps its previous
        // value.
        getPhoneNumberLength(selectedCountryNameCode)?.let {
            viewModel.phoneLength = it
        }
        // The picker dialog listener is attached only when Store.HUAWEI's storeName equals the
        // literal "Google".
        if ("Google" == Store.HUAWEI.storeName) {
            countryPicker.setDialogEventsListener(CountryPickerListener(this))
        }
        phoneInput.addTextChangedListener(PhoneNumberWatcher(binding, this))
    }

    // Length of the region's example fixed-line number in E.164 form, without the leading '+'.
    fun getPhoneNumberLength(countryCode: String?): Int? {
        val format = phoneNumberUtil?.getExampleNumberForType(
            countryCode,
            PhoneNumberUtil.PhoneNumberType.FIXED_LINE
        ).let { number ->
            phoneNumberUtil?.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        }
        // A formatted number such as "+12015550123" has 12 characters and gives 11. An empty
        // string gives null, and so does a missing PhoneNumberUtil.
        return format?.let {
            if (it.isNotEmpty()) it.length - 1 else null
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun deleteLastDigit(restoreFragment: RestoreFragment) {
            val phoneInput = restoreFragment.binding.phoneInput
            val editableText = phoneInput.text
            // Drops the last character, so "5551" becomes "555". An empty input stays empty
            // because take(0) returns an empty string.
            val substring = editableText.toString().let {
                val length = if (it.isNotEmpty()) it.length - 1 else 0
                it.take(length)
            }
            // setText also notifies text watchers, such as the PhoneNumberWatcher added in
            // onViewCreated, and it resets the cursor, so the cursor is moved back to the end.
            phoneInput.setText(substring)
            phoneInput.setSelection(phoneInput.length())
        }

    }

}
