/*
 * Waits 30 seconds, then sets the animation store to Ready unless it is cancelled first.
 */
package app.mainflow

import app.viewmodel.UiState
import kotlinx.coroutines.delay

class OnAnimationStartedCoroutine(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
        delay(30000)
        viewModel.animationRepository.setState(UiState.Ready)
    }

}
