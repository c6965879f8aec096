/*
 * Resets the view model's animation state store when invoked.
 */
package app.mainflow

class OnAnimationEndCoroutine(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
        viewModel.animationRepository.reset()
    }
}
