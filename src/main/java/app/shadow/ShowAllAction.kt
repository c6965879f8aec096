/*
 * For every animated, non-removed bone, sets its view to alpha 0 and visible, then applies each
 * bone's layout in a second pass over all bones.
 */
package app.shadow

import android.view.View

class ShowAllAction(private val controller: SkeletonHost): () -> Unit {
            override fun invoke() {
                controller.skeleton.bones.entries.forEach { entry -> entry.value.run {
                if (!options.removed && options.animateView) {
                     view.alpha = 0f
                    view.visibility = View.VISIBLE
                }
           }}
                controller.skeleton.bones.entries.forEach { entry -> entry.value.applyLayout() }
        }
        }
