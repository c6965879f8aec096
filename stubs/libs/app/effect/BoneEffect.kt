// Stand-in for the Bones library's shimmer effects (com.eudycontreras.boneslibrary, not served here),
// which the app's copy (app.bone, app.shadow) uses but lacks: no effect is added, so bones are drawn
// without shimmer. Only the called members.
package app.effect

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.animation.Interpolator
import app.model.BoneRect

class EffectConfig {
    var duration = 1000L
    var durationScale = 1f
    var useInterpolator = false
    var interpolator: Interpolator? = null
}

class BoneEffect {
    fun animate(progress: Float) {}
    fun fade(progress: Float) {}
    fun applyProgress(progress: Float) {}
    fun onProgress(progress: Float) {}
    fun draw(canvas: Canvas, paint: Paint, path: Path) {}

    companion object {
        fun addEffects(bounds: BoneRect, effects: MutableList<BoneEffect>, config: EffectConfig) {}
        fun applyEffect(bounds: BoneRect, effects: MutableList<BoneEffect>, config: EffectConfig?) {}
    }
}
