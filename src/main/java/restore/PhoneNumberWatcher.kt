/*
 * Reacts to each edit of the phone field. A trailing non-digit is trimmed, and a typed country
 * code prefix is stripped by rewriting the field. Otherwise the local part is copied into the view
 * model's state and its phone number is updated. If this watcher is attached to phoneInput, the
 * setText rewrite triggers it again, so the second pass sees the shortened digits and takes the
 * final branch.
 */
package restore

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import app.binding2.ContactFormBinding
import kotlinx.coroutines.launch
import ru.brametra.android.web.ui.restore.RestoreFragment
import util.EmailValidator

class PhoneNumberWatcher(
    private val binding: ContactFormBinding,
    private val fragment: RestoreFragment
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(text: Editable?) {
        val input = binding.phoneInput
        val inputText = input.text
        if (!inputText.isNullOrEmpty()) {
            if (!inputText.last().isDigit()) {
                fragment.deleteLastDigit()
            }
        }
        // For example, "+7 912 345-67-89" gives 79123456789, which has 11 digits and starts with
        // 7, so the field becomes 9123456789. Likewise, 375291234567 (12 digits) becomes
        // 291234567.
        val digits: String = EmailValidator.digitsOnly(input.text.toString())
        // A number typed with its country code keeps only the local part
        if (digits.isNotEmpty() && digits.length == 11 && digits.startsWith("7")) {
            input.setText(digits.takeLast(10))
            input.setSelection(input.length())
        } else if (digits.isNotEmpty() && digits.length == 12 && digits.startsWith("375")) {
            input.setText(digits.takeLast(9))
            input.setSelection(input.length())
        } else {
            val fullNumber: String = EmailValidator.digitsOnly(binding.countryPicker.fullNumber)
            fragment.viewModel.state.value =
                fragment.viewModel.state.value.copy(phoneWithoutCountryCode = input.text.toString())
            if (fragment.viewModel.phoneNumber != fullNumber) {
                // An empty number is stored directly; a non-empty one longer than phoneLength (0 when
                // null) starts OnPhoneChangedCoroutine instead of being stored.
                if (fullNumber.isEmpty()) fragment.viewModel.phoneNumber = fullNumber
                else if (fullNumber.isNotEmpty() && fullNumber.length > (fragment.viewModel.phoneLength ?: 0))
                    fragment.viewModel.onPhoneChanged()
                else fragment.viewModel.phoneNumber = fullNumber
            }
            // phoneInput is cleared on every pass through this branch, whether or not phoneNumber
            // changed.
            fragment.viewModel.phoneInput.value = ""
        }
    }

}
