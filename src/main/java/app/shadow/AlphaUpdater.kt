/*
 * Per-frame progress callback that fades the skeleton's alpha out while fading each animated,
 * non-removed bone's view in, then passes progress to skeleton effects.
 */
package app.shadow

class AlphaUpdater(private val controller: SkeletonHost): (Float) -> Unit {
        override fun invoke(progress: Float) {
            val painter = controller.painter
            val skeleton = painter.skeleton
            // At progress 0.5, 255 * 0.5 = 127.5 truncates to 127, so the skeleton alpha becomes
            // 128.
            skeleton.updateAlpha(255 - (255 * progress).toInt())
            for (entry in skeleton.bones.entries) {
                entry.value.run {
                    applyProgress(progress)
                    if (!options.removed && options.animateView) {
                        view.alpha = 1.0f * progress
                    }
                }
                }
            skeleton.effects.forEach { a -> a.onProgress(progress) }
            }
    }
