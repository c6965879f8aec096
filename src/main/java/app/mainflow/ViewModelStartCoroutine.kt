/*
 * Relays animationRepository's UiState values to viewStateFlow as ViewState values for
 * collectViewStates. The mapping does not follow the names: Ready emits EmptyState, Loading emits
 * ContentState, Error emits LoadingState, and Empty emits nothing.
 */
package app.mainflow

import app.viewmodel.UiState

internal suspend fun MainActivityViewModel.startViewModel() {
    // collect keeps suspending for as long as the repository flow stays active.
    animationRepository.state.collect { state ->
        when (state) {
            UiState.Ready -> emptyState()
            UiState.Loading -> contentState()
            UiState.Empty -> Unit
            UiState.Error -> loadingState()
        }

    }
}

private suspend fun MainActivityViewModel.emptyState() {
    viewStateFlow.emit(ViewState.EmptyState)
}

private suspend fun MainActivityViewModel.contentState() {
    viewStateFlow.emit(ViewState.ContentState)
}

private suspend fun MainActivityViewModel.loadingState() {
    viewStateFlow.emit(ViewState.LoadingState)
}
