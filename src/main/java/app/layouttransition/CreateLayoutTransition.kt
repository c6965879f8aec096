/*
 * Supplies a fresh LayoutTransition with default settings on each invocation.
 */
package app.layouttransition

import android.animation.LayoutTransition

object CreateLayoutTransition : () -> LayoutTransition {
    override operator fun invoke(): LayoutTransition = LayoutTransition()
}
