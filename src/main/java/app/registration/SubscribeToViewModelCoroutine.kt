package app.registration

import kotlinx.coroutines.CoroutineScope
import ru.brametra.android.web.ui.register.registration.RegisterFragment

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun RegisterViewModel.subscribeToViewModel(fragment: RegisterFragment) {
    // Suspends while the flow runs. Each ClearDigit drops the last character, if any, and moves
    // the cursor to the end.
    eventFlow.collect {
        if (it == RegisterEvent.ClearDigit) {
            with(fragment) {
                val text = binding.hintInput.text.toString()
                binding.hintInput.setText(
                    text.dropLast(1)
                )
                binding.hintInput.setSelection(binding.hintInput.length())
            }

        }
    }
}

/** subscribeToViewModel as the block the fragment launches. */
class SubscribeToViewModelCoroutine(
    private val viewModel: RegisterViewModel,
    private val fragment: RegisterFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.subscribeToViewModel(fragment)
}
