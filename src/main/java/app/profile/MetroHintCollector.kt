/*
 * Keeps the metro field's hint in step with the view model's hasMetro flag while collected.
 */
package app.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

/**
 * Reads the view model through the fragment's viewModel property, which returns the fragment's
 * stored instance.
 */
internal class MetroHintCollector(
    private val fragment: CompleteProfileFragment,
) : FlowCollector<Boolean> {
    /**
     * The view model is ignored because the fragment gives the same instance.
     */
    constructor(@Suppress("UNUSED_PARAMETER") viewModel: CompleteProfileViewModel, fragment: CompleteProfileFragment) : this(fragment)

    /**
     * Suspends for as long as the flow keeps emitting, so it must run in a coroutine tied to the
     * fragment's lifetime.
     */
    suspend fun invokeSuspend() = fragment.viewModel.hasMetro.collect(this)

    override suspend fun emit(value: Boolean) {
        // True shows the normal metro hint; false shows the unavailable one.
        fragment.binding.phoneField.setHint(
            if (value) {
                fragment.getString(R.string.metro_hint)
            } else {
                fragment.getString(R.string.metro_hint_unavailable)
            }
        )
    }
}
