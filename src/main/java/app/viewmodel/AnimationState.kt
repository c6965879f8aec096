/*
 * Three stateless markers for the splash logo animation: idle, finished and cancelled.
 */
package app.viewmodel

/** Markers of the splash logo animation held by [StateStore.loading]. */
sealed class AnimationState {
    object Idle : AnimationState()
    object Finished : AnimationState()
    object Cancelled : AnimationState()
}
