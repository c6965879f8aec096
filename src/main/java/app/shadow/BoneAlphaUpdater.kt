/*
 * Applies progress to one bone and, if it is animated and not removed, uses progress as its view
 * alpha.
 */
package app.shadow

class BoneAlphaUpdater(private val bone: Bone): (Float) -> Unit {
    override fun invoke(progress: Float) {
        bone.run {
            applyProgress(progress)
            if (options.animateView && !options.removed) view.alpha = progress * 1.0f
        }
    }
}
