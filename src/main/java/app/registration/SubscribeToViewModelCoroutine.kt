package app.registration

import ru.brametra.android.web.ui.register.registration.RegisterFragment

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun RegisterViewModel.subscribeToViewModel(fragment: RegisterFragment) {
    // Suspends while the flow runs. Each ClearDigit drops one character and moves the cursor to
    // the end.
    eventFlow.collect {
        if (it == RegisterEvent.ClearDigit) {
            with(fragment) {
                val text = binding.hintInput.text.toString()
                binding.hintInput.setText(
                    text.take(text.length - 1)
                )
                binding.hintInput.setSelection(binding.hintInput.length())
            }

        }
    }
}
