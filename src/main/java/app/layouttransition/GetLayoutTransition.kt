/*
 * Reads the group's current LayoutTransition at each call, giving null if none is set.
 */
package app.layouttransition

import android.animation.LayoutTransition
import android.view.ViewGroup

class GetLayoutTransition(val group: ViewGroup) : () -> LayoutTransition? {
    override operator fun invoke(): LayoutTransition? = group.layoutTransition
}
