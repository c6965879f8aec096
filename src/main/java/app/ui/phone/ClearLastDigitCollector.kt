package app.ui.phone

import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.ui.register.phone.PhoneFragment

// Removes the last typed character when the view model reports that the number is too long.
class ClearLastDigitCollector(private val fragment: PhoneFragment) : FlowCollector<PhoneEvent> {

    override suspend fun emit(value: PhoneEvent) {
        // Every event other than NumberTooLong is ignored.
        if (value != PhoneEvent.NumberTooLong) return

        val binding = fragment.binding
        val raw = binding.phoneInput.getText().toString()
        val len = raw.length

        // Removes one character per event, then keeps the cursor at the end.
        binding.phoneInput.setText(raw.take(len - 1))
        binding.phoneInput.setSelection(binding.phoneInput.length())
    }
}
