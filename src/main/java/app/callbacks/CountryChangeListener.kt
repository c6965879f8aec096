/*
 * On each country change the picker reports, this rewrites three fields of the restore view
 * model's state and then its phone length. All of them come from the picker's current selection.
 */
package app.callbacks

import app.binding2.ContactFormBinding
import app.util.formatExampleNumber
import com.hbb20.CountryCodePicker
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import restore.state
import restore.viewModel
import ru.brametra.android.web.ui.restore.RestoreFragment

/**
 * The restore screen's country picker: a new country gives the form its code, its example number as
 * the phone hint and its number length (variant: passed by the fragment, not read).
 */
class CountryChangeListener(
    private val binding: ContactFormBinding,
    @Suppress("unused") private val variant: Int,
    private val fragment: RestoreFragment,
) : CountryCodePicker.OnCountryChangeListener {
    override fun onCountrySelected() {
        val picker = binding.countryPicker
        val viewModel = fragment.viewModel
        // copy keeps every other state field, and the new state replaces the old in one
        // assignment. A null result from formatExampleNumber becomes an empty hint through
        // orEmpty.
        viewModel.state.value = viewModel.state.value.copy(
            selectedCountryCode = picker.selectedCountryCode,
            selectedCountryPhoneHint = PhoneNumberUtil.createInstance(fragment.requireContext())
                .formatExampleNumber(picker.selectedCountryNameCode).orEmpty(),
            countryCode = picker.selectedCountryNameCode,
        )
        // This runs after the state write. When getPhoneNumberLength returns null for the name
        // code, phoneLength keeps its earlier value.
        fragment.getPhoneNumberLength(picker.selectedCountryNameCode)?.let { viewModel.phoneLength = it }
    }
}
