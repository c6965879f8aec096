/*
 * Reacts to a visibility flag: on false, runs an animation over boneProperties.duration that fades
 * the bone through updateProgress while raising the owner view's alpha from 0 to 1, and marks the
 * properties when it ends so later draws skip the bone; true does nothing.
 */
package app.bone

import animation.AnimatorHelper
import androidx.core.view.isVisible

internal class BoneStartLambda(val bone: BoneView, private val controller: BoneDrawableController) :
    Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        if (p1.not()) {
            AnimatorHelper.startAnimation(duration = controller.boneBuilder.boneProperties.duration,
                onUpdate = { progress ->
                    bone.updateProgress(progress)
                    bone.owner.alpha = progress * 1f
                }, onCancel = {
                    bone.owner.apply {
                        // On cancel the owner stays visible and fully opaque, as the fade ends.
                        alpha = 1f
                        isVisible = true
                    }
                }, onEnd = { controller.boneBuilder.boneProperties.marked = true })
        }
    }
}
