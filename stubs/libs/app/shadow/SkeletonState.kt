// Stand-in for the Bones library's skeleton state (com.eudycontreras.boneslibrary, not served here),
// which the app's copy (app.shadow, app.skeleton.ViewUtils) uses but lacks: the
// skeleton's properties, per-bone options and shimmer-ray settings. Only the called members.
package app.shadow

import android.view.animation.Interpolator
import app.model.BoneFill
import ru.brametra.android.web.R

class SkeletonState(val properties: SkeletonProperties = SkeletonProperties()) {
    var onAnimatingChanged: (Boolean) -> Unit = {}
    var animatingProvider: () -> Boolean = { false }
    var needsRedraw = false
    var dirty = false
    var saveAsWeakTag = false
    var saveAsTag = false
    val l = ShimmerRayProperties()
    val bones get() = properties.boneProps

    fun markNeedsRedraw(value: Boolean) {
        needsRedraw = value
    }

    fun clone() = SkeletonState(properties)
    fun boneOptions(id: Int) = properties.getBoneProps(id)
    fun onBoneRemoved(id: Int) {}

    /** Shimmer rays, under the Bones library's R8 names: tilt, colour, count, shared interpolator, interpolator, thickness ratio, speed. */
    class ShimmerRayProperties {
        var a = -0.3f
        var b: BoneFill? = null
        var c = 4
        var d = true
        var e: Interpolator? = null
        var g = 0.45f
        var i = 1f
    }

    companion object {
        val TAG_KEY = R.id.skeleton_state_tag
    }
}
