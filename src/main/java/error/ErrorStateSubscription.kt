/*
 * Turns view model actions into navigation on the error fragment. The subscription collects the
 * action flow until its coroutine is cancelled, and the collector pops the back stack for each
 * navigate-up action.
 */
package error

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.error.ErrorFragment

// Leaves the error screen whenever the view model asks to navigate up.
suspend fun ErrorStateSubscription(viewModel: ErrorViewModel, fragment: ErrorFragment): Unit = viewModel.actionsFlow.collect(PopBackCollector(fragment))

private class PopBackCollector(private val fragment: ErrorFragment): FlowCollector<ErrorAction> {
    override suspend fun emit(value: ErrorAction): Unit {
        when (value) {
            ErrorAction.NavigateUp -> with(fragment) {
                // Several navigate-up actions can arrive, so without this check a later one would
                // pop the screen beneath the error screen.
                if (findNavController().currentDestination?.id == R.id.errorFragment) {
                    findNavController().navigateUp()
                }
            }
        }
    }
}
