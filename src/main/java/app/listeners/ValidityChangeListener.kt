/*
 * Forwards each validity change from the picker straight to the restore view model's onPhoneValid
 * and keeps no state of its own.
 */
package app.listeners

import com.hbb20.CountryCodePicker
import restore.viewModel
import ru.brametra.android.web.ui.restore.RestoreFragment

/** Tells the restore form whether the picker takes the typed number as valid (variant: passed by the fragment, not read). */
class ValidityChangeListener(
    @Suppress("unused") private val variant: Int,
    private val fragment: RestoreFragment,
) : CountryCodePicker.PhoneNumberValidityChangeListener {
    override fun onValidityChanged(isValidNumber: Boolean) {
        fragment.viewModel.onPhoneValid(isValidNumber)
    }
}
