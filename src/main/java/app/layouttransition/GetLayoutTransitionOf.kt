package app.layouttransition

import android.animation.LayoutTransition
import android.view.ViewGroup

/**
 * Gets the current [LayoutTransition] from a [ViewGroup].
 * Returns null if no transition has been set.
 */
class GetLayoutTransitionOf(val group: ViewGroup) : () -> LayoutTransition? {
    /**
     * Reads the group on every call, so later changes to its transition show up.
     */
    override operator fun invoke(): LayoutTransition? = group.layoutTransition
}
