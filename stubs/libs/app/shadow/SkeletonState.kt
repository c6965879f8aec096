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
    val shimmerRays = ShimmerRayProperties()
    val bones get() = properties.boneProps

    fun markNeedsRedraw(value: Boolean) {
        needsRedraw = value
    }

    fun clone() = SkeletonState(properties)
    fun boneOptions(id: Int) = properties.getBoneProps(id)
    fun onBoneRemoved(id: Int) {}

    /** Shimmer rays: tilt, colour, count, shared interpolator, interpolator, thickness ratio, speed. */
    class ShimmerRayProperties {
        var tilt = -0.3f
        var color: BoneFill? = null
        var count = 4
        var sharedInterpolator = true
        var interpolator: Interpolator? = null
        var thicknessRatio = 0.45f
        var speed = 1f
    }

    companion object {
        val TAG_KEY = R.id.skeleton_state_tag
    }
}
