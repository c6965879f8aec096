/*
 * Holds the geometry, fill and effects of one bone built from BoneProperties. layout copies the
 * shape, corner radii and fill from the properties. It sizes the bounds from a fixed width and
 * height or from the owner's measured size, centres them in the given view, and rebuilds the
 * effect list. updateProgress later fades the bone's alpha and effects.
 */
package app.bone

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import app.base.BaseBone
import app.effect.BoneEffect
import app.effect.EffectConfig
import app.model.BoneFill
import app.model.BoneShape
import app.model.CornerRadii

internal class BoneView(val owner: View, val boneProperties: BoneProperties) : BaseBone() {
    val effects = arrayListOf<BoneEffect>()

    var shape = BoneShape.RECTANGULAR

    val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

    fun layout(view: View) {
        boneProperties.shape?.let { s ->
            shape = s
        }

        // Missing radii fall back to CornerRadii(0).
        cornerRadii = boneProperties.cornerRadii?.copy() ?: CornerRadii(0)

        if (boneProperties.fill != null) {
            fill = boneProperties.fill?.copy() ?: BoneFill(0)
        }

        // Any alpha other than 1 is folded into the fill colour.
        if (fill != null && boneProperties.alpha != 1f) {
            fill = fill?.withAlpha(boneProperties.alpha)
        }

        boneProperties.apply {
            // Without a fixed width, the owner's measured width is used, minus horizontal padding
            // when usePadding is true; for example, 200 wide with 16 + 16 padding gives 168.
            bounds.width = boneProperties.width?.toFloat() ?: owner.run {
                measuredWidth.toFloat() - if (usePadding == true) (paddingStart + paddingEnd)
                    .toFloat() else 0f
            }

            bounds.height = boneProperties.height?.toFloat() ?: owner.run {
                measuredHeight.toFloat() - if (usePadding == true) (paddingTop + paddingBottom)
                    .toFloat() else 0f
            }
        }

        // Centres the bounds in view: a 300x100 view with 168x40 bounds gives left 66 and top 30.
        bounds.left = view.measuredWidth / 2f - bounds.width / 2f
        bounds.top = view.measuredHeight / 2f - bounds.height / 2f

        // A default EffectConfig is created on first layout while holding the properties' lock, so
        // two threads laying out at once cannot both create one.
        val effectConfig = synchronized(boneProperties) {
            if (boneProperties.effect == null) {
                boneProperties.effect = EffectConfig()
            }
            boneProperties.effect
        }

        effectConfig?.also { config ->
            effects.clear()
            BoneEffect.addEffects(bounds, effects, config)
        }
    }

    fun updateProgress(progress: Float) {
        // A marked bone ignores progress.
        if (boneProperties.marked) {
            return
        }

        // Alpha falls from 255 at progress 0 to 0 at progress 1.
        applyAlpha(255 - (255 * progress).toInt())
        if (effects.isNotEmpty()) {
            effects.forEach { effect ->
                effect.fade(progress)
            }
        }
    }
}
