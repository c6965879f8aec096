/*
 * Feeds each phone number emitted by the view model's restoredPhone flow into the country picker's
 * full number. PhoneNumberSubscriber wraps that collection as a suspend block taking a
 * CoroutineScope; the scope and completion argument go unused.
 */
package restore

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.brametra.android.web.ui.restore.RestoreFragment

internal suspend fun RestoreFragment.subscribeToPhone(viewModel: RestoreViewModel) {
    viewModel.restoredPhone.collect { number ->
        binding.countryPicker.fullNumber = number
    }
}

/** subscribeToPhone as the block the fragment launches. */
class PhoneNumberSubscriber(
    private val viewModel: RestoreViewModel,
    private val fragment: RestoreFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.subscribeToPhone(viewModel)
}
