// Stand-ins for the model classes of the Bones skeleton library (com.eudycontreras.boneslibrary, not
// served here) that the app's copy (app.bone, app.shadow) uses but lacks: BoneShape, BoneFill,
// BoneRect, BoneSize, CornerRadii and the round-rect path helpers. Only the called members.
package app.model

import android.graphics.Color
import android.graphics.Path

enum class BoneShape {
    OVAL, RECTANGULAR;

    companion object {
        /** The Bones name of OVAL. */
        val CIRCULAR = OVAL
    }
}

class BoneFill(color: Int?) {
    var color: Int = color ?: 0
    var dirty = false

    fun copy() = BoneFill(color)
    fun withAlpha(alpha: Float) = BoneFill(Color.argb((alpha * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color)))
    fun toColor() = color
    fun toArgb() = color
}

class BoneRect(var left: Float = 0f, var top: Float = 0f, var width: Float = 0f, var height: Float = 0f) {
    fun right() = left + width
    fun centerX() = left + width / 2
    fun centerY() = top + height / 2
}

class BoneSize(val width: Float, val height: Float)

/** Eight corner radii (x, y per corner), as GradientDrawable takes them. */
class CornerRadii(val radii: FloatArray) {
    constructor(radius: Float) : this(FloatArray(8) { radius })
    constructor(radius: Int) : this(radius.toFloat())

    val values get() = radii
    fun copy() = CornerRadii(radii.copyOf())
}

fun addRoundRect(path: Path, bounds: BoneRect, radii: FloatArray) =
    path.addRoundRect(bounds.left, bounds.top, bounds.right(), bounds.top + bounds.height, radii, Path.Direction.CW)

fun addRoundRect(path: Path, bounds: BoneRect, radii: FloatArray, top: Float, bottom: Float) =
    path.addRoundRect(bounds.left, top, bounds.right(), bottom, radii, Path.Direction.CW)
