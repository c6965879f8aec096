/*
 * Reacts to each change of the phone text. If hintInput ends in a non-digit, it trims that
 * character. A normalized 11-digit number starting with 7, or a 12-digit one starting with 375, is
 * cut down to its local part. Any other number updates the view model's form state and syncs phone
 * with the country picker's full number.
 */
package app.registration

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import app.binding2.AuthFormBinding
import app.util.EmailValidator
import kotlinx.coroutines.launch
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class PhoneNumberWatcher(val binding: AuthFormBinding, val fragment: RegisterFragment) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val hintText = binding.hintInput.text
        if (!hintText.isNullOrEmpty() && !hintText.last().isDigit()) {
            val input = fragment.binding.hintInput
            val text = input.text.toString()
            // take(length - 1) drops only the last character, so "123a" becomes "123"; the cursor
            // then moves to the end.
            input.setText(text.take(if (text.isNotEmpty()) text.length - 1 else 0))
            input.setSelection(input.length())
        }
        val number = EmailValidator.normalizePhone(s.toString())
        with(binding) {
            // For example, 79123456789 leaves 9123456789 in the field (the last 10 digits), and
            // 375291234567 leaves 291234567 (the last 9).
            if (number.isNotEmpty() && number.length == 11 && number[0] == '7') {
                hintInput.setText(number.takeLast(10))
                hintInput.setSelection(hintInput.length())
            } else if (number.isNotEmpty() && number.length == 12 && number.startsWith("375")) {
                hintInput.setText(number.takeLast(9))
                hintInput.setSelection(hintInput.length())
            } else {
                with(fragment.viewModel) {
                    val fullNumber = countryPicker.fullNumber
                    val buffer = hintInput.text.toString()
                    formState.value = formState.value?.copy(phoneInput = buffer)

                    // Phone changes only when the full number differs from it. A null or empty
                    // full number stores "". One longer than maxPhoneLength, where a null limit
                    // counts as 0, launches onPhoneNumberChanged instead of being stored.
                    if (phone.value != fullNumber) {
                        if (fullNumber.isNullOrEmpty()) {
                            phone.value = fullNumber ?: ""
                        } else {
                            if (fullNumber.isNotEmpty()) {
                                // number exceeds the maximum phone length
                                if (fullNumber.length > (maxPhoneLength ?: 0)) {
                                    viewModelScope.launch {
                                        onPhoneNumberChanged()
                                    }

                                } else {
                                    phone.value = fullNumber
                                }
                            }

                        }

                    }
                }
            }
        }
    }
}
