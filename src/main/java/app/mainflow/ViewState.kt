/*
 * Lists the screen states rendered by collectViewStates. startViewModel never emits IdleState,
 * which leaves the views unchanged.
 */
package app.mainflow

sealed class ViewState {
    object IdleState : ViewState()

    object ContentState : ViewState()

    object EmptyState : ViewState()

    object LoadingState : ViewState()
}
