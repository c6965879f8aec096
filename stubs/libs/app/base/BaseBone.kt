// Stand-in for the Bones library's base bone (com.eudycontreras.boneslibrary, not served here), which
// the app's copy (app.bone, app.shadow) extends but lacks. Only the called members.
package app.base

import app.model.BoneFill
import app.model.BoneRect
import app.model.CornerRadii
import kotlin.math.min

open class BaseBone {
    var id = 0
    var alpha = 255
    var color = 0
    var elevation = 0f
    var shadow: BoneFill? = null
    var fill: BoneFill? = null
    var border: BoneFill? = null
    var cornerRadii = CornerRadii(0)
    val rect = BoneRect()
    val bounds get() = rect
    val radii get() = cornerRadii

    fun hasShadow() = elevation > 0f
    fun radius() = min(rect.width, rect.height) / 2
    fun applyAlpha(alpha: Int) {
        this.alpha = alpha
    }

    fun updateAlpha(alpha: Int) = applyAlpha(alpha)
}
