package app.shadow

import android.view.View

/**
 * Sets the bone's view alpha to 1 and makes it visible when the view is
 * animated, then applies the bone's layout.
 */
class BoneShowAction(private val bone: Bone) : () -> Unit {
    override fun invoke() {
        bone.run {
            if (options.animateView && !options.removed) {
                    view.alpha = 1f
                view.visibility = View.VISIBLE
            }
                // Layout is applied even when the view is removed or not animated.
                applyLayout()
            }
        }
    }
