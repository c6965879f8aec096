/*
 * Marks a bone's options as removed, removes it from the state's bones while holding the state's
 * lock, then tells the state which id went away.
 */
package app.shadow

class RemoveBoneAction(private val controller: SkeletonHost, private val bone: Bone): () -> Unit {
    override fun invoke() {
        controller.state().run {
            boneOptions(bone.id).run {
                removed = true
            }
        }
        controller.state().run {
            synchronized(this) { bones.remove(bone.id) }
        }
        controller.state().onBoneRemoved(bone.id)
    }

}
