/*
 * Runs after each edit of the phone field. It trims a trailing non-digit and shortens a number
 * that carries a leading country code to its national part. Otherwise it copies the text into view
 * model state and passes the picker's full number to the view model's phone. If the watcher is
 * attached to this field, each setText here fires it again, so the method runs another pass on the
 * edited text.
 */
package app.ui.phone

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import app.binding2.PhoneInputBinding
import kotlinx.coroutines.launch
import ru.brametra.android.web.ui.register.phone.PhoneFragment
import util.extractDigits

// ============================================================================
// TextWatcher on the phone input.
// ============================================================================
class PhoneTextWatcher(
    private val binding: PhoneInputBinding,
    private val fragment: PhoneFragment
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(editable: Editable?) {
        // Strip a trailing non-digit character from the raw input.
        val text = binding.phoneInput.getText()
        // Only the last character is checked, so a non-digit typed in the middle stays.
        if (!text.isNullOrEmpty()
            && !Character.isDigit(text.last())
        ) {
            val input = fragment.binding.phoneInput
            val raw = input.getText().toString()
            val len = raw.length
            val newLen = if (len > 0) len - 1 else 0
            input.setText(
                raw.take(
                    newLen,
                ),
            )
            input.setSelection(input.length())
        }

        // Drop a leading Russian (7) or Belarusian (375) country code
        // so the field shows the national number only.
        val digitsOnly = extractDigits(binding.phoneInput.getText().toString())
        // Example: the digits 71234567890 (11 long, starting with 7) become 1234567890, and
        // 375123456789 (12 long, starting with 375) become 123456789.
        if (digitsOnly.length > 0 && digitsOnly.length == 11
            && digitsOnly.startsWith("7", false)
        ) {
            // This branch does not update the view model; the pass fired by setText does that.
            binding.phoneInput.setText(digitsOnly.takeLast(10))
            binding.phoneInput.setSelection(binding.phoneInput.length())
        } else if (digitsOnly.length > 0 && digitsOnly.length == 12
            && digitsOnly.startsWith("375", false)
        ) {
            binding.phoneInput.setText(digitsOnly.takeLast(9))
            binding.phoneInput.setSelection(binding.phoneInput.length())
        } else {
            val vm = fragment.viewModel
            val pickerPhone: String? = binding.countryPicker.fullNumber
            val current: String = binding.phoneInput.getText().toString()
            // postValue applies the change later on the main thread. copy keeps every other state
            // field, and null is posted if state has no value.
            vm.mutableState.postValue(vm.state.value?.copy(phoneText = current))
            // The phone is written only when the picker's full number differs from it.
            if (vm.mutablePhone.value != pickerPhone) {
                if (pickerPhone != null && pickerPhone.length != 0) {
                    if (pickerPhone.length > 0) {
                        val len = pickerPhone.length
                        val maxLength = vm.maxPhoneLength
                        // A missing maxPhoneLength counts as 0, so any non-empty number is then
                        // too long. For example, with a maximum of 12 and a full number of 13
                        // characters, NumberTooLong is emitted, and ClearLastDigitCollector
                        // answers it by removing the last character.
                        if (len > (maxLength ?: 0)) {
                            vm.viewModelScope.launch {
                                vm.onPhoneChanged()
                            }

                            // Returning here skips storing the too-long number, so the phone keeps
                            // its previous value.
                            return;
                        }
                    }

                    val phone = vm.mutablePhone
                    phone.setValue(pickerPhone)
                } else {
                    val phone = vm.mutablePhone
                    // A null or empty picker number is stored as an empty string.
                    phone.setValue(pickerPhone ?: "")
                }
            }
        }
    }
}
