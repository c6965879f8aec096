// Stand-in for the Bones library's skeleton properties (com.eudycontreras.boneslibrary, not served
// here), which the app's copy (app.shadow) uses but lacks. Bones of the leaf views take the skeleton's
// bone colour, corner radius and maximum thickness. Only the called members.
package app.shadow

import app.bone.BoneProperties
import app.effect.EffectConfig
import app.model.BoneFill
import app.model.CornerRadii

class SkeletonProperties {
    var filterViews = true
    /** Ids of views left out of the skeleton. */
    val ids = ArrayList<Int>()
    val boneProps = LinkedHashMap<Int, BoneProperties>()
    var animateLayout = false
    var transitionDuration: Long? = null
    var useStateTransition = false
    var dissectLargeBones = false
    var fill: BoneFill? = null
    var cornerRadii: CornerRadii? = null
    var effectConfig: EffectConfig? = null
    var showShadow = false
    val shadows get() = showShadow
    var shadowFill = BoneFill(0)
    var effectsFollowBones = true
    var boneFill: BoneFill? = null
    var boneCornerRadii: CornerRadii? = null
    var boneMaxThickness = Float.MAX_VALUE

    fun isIgnored(id: Int) = false

    fun getBoneProps(id: Int) = boneProps.getOrPut(id) {
        BoneProperties().also {
            it.fill = boneFill?.copy()
            it.cornerRadii = boneCornerRadii?.copy()
            it.maxSize = boneMaxThickness
        }
    }
}
