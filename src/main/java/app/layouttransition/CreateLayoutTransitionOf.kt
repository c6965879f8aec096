package app.layouttransition

import android.animation.LayoutTransition

/**
 * Creates a new [LayoutTransition] with default settings.
 */
object CreateLayoutTransitionOf : () -> LayoutTransition {
    /**
     * A new object per call; changing one result never affects another group's transition.
     */
    override operator fun invoke(): LayoutTransition = LayoutTransition()
}
