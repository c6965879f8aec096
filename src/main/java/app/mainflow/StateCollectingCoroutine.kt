/*
 * Applies each ViewState from the view model to the activity's views: hiding them, showing the
 * loading container, or playing the logo transition and then revealing the main container. View
 * changes run in the activity's lifecycleScope. The loading case also calls back into the view
 * model through viewModelScope.
 */
package app.mainflow

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.actions.BoundRunnableAction
import kotlinx.coroutines.launch
import ru.brametra.android.web.ui.MainActivity

internal suspend fun MainActivityViewModel.collectViewStates(
    activity: MainActivity
) {
    viewStates.collect { state ->
        when (state) {
            ViewState.EmptyState -> activity.hideContent()
            ViewState.LoadingState -> activity.showLoading()
            ViewState.ContentState -> activity.showContent()
            // IdleState changes nothing, so the views keep whatever the previous state set.
            ViewState.IdleState -> Unit
        }
    }
}

private fun MainActivity.showLoading() {
    binding.containerLayout.isVisible = true
    // Launching in viewModelScope lets this call outlive the activity if it is recreated.
    viewModel.viewModelScope.launch {
        viewModel.onAnimationStarted()
    }
}

private fun MainActivity.hideContent() {
    lifecycleScope.launch {
        binding.motionLayout.isVisible = false
        binding.containerLayout.isVisible = false
    }
}

private fun MainActivity.showContent() {
    lifecycleScope.launch {
        val motionLayout =  binding.motionLayout
        motionLayout.isVisible = true
        // The callback runs only when the transition reaches its end. Until then the overlay stays
        // visible and the main container stays hidden.
        motionLayout.transitionToEnd {
            with(binding) {
                containerLayout.isVisible = false
                mainContainer.isVisible = true
            }
            // The logo animation has ended: the splash screen may route now, and the overlay goes.
            BoundRunnableAction(this@showContent, 6, binding).run()
        }
    }
}
