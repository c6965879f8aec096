/*
 * Called with a bone's loaded flag. For a bone that is neither loaded nor pinned, it starts the
 * controller's animator (alpha updates, show on end, removal on cancel), then marks the bone's
 * state visible and the manager's state dirty.
 */
package app.shadow

import app.animation.animate

internal class BoneCallback(
    private val bone: Bone,
    private val manager: SkeletonManager
): (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (!loaded && !bone.boneProps.pinned) {
            manager.apply {
                controller.animator.animate(
                    onProgress = BoneAlphaUpdater(bone),
                    onEnd = BoneShowAction(bone),
                    onCancel = RemoveBoneAction(controller, bone)
                )
                val boneViewState = controller.findState(bone.id)
                boneViewState.visible = true
                state.dirty = true
            }
        }
    }
}
