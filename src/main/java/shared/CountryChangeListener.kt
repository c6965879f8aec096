/*
 * Each callback reads the picker's current name code, then writes a new form state and a phone
 * length into the fragment's view model. The state is read from viewModel.state but written
 * through viewModel.mutableState, and the length comes from fragment.phoneLengthOf.
 */
package shared

import app.binding2.AuthFormBinding
import app.util.formatExampleNumber
import com.hbb20.CountryCodePicker
import ru.brametra.android.web.ui.register.registration.RegisterFragment

/**
 * The register screen's country picker: a new country gives the form its example number as hint,
 * its name code for the phone check and its number length (variant: passed by the fragment, not
 * read).
 */
class CountryChangeListener(
    private val binding: AuthFormBinding,
    @Suppress("unused") private val variant: Int,
    private val fragment: RegisterFragment,
) : CountryCodePicker.OnCountryChangeListener {
    override fun onCountrySelected() {
        val viewModel = fragment.viewModel
        val code = binding.countryPicker.selectedCountryNameCode
        // If the current state is null, ?.copy is skipped and null is written back, so no hint or
        // code is set.
        viewModel.mutableState.value = viewModel.state.value?.copy(
            countryCode = code,
            hint = viewModel.phoneNumberUtil.formatExampleNumber(code),
        )
        // A code with no known length leaves the previous phoneLength in place.
        fragment.phoneLengthOf(code)?.also { viewModel.phoneLength = it }
    }
}
