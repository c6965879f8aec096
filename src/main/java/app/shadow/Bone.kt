/*
 * Holds the bone for one view: its geometry, fills, shadow and effects. SkeletonLayout.updateBones
 * fills these in, and drawing code reads them through the alias members. applyProgress fades the
 * bone and its shadow, then passes the same progress to each child effect. applyLayout sets up the
 * parent's change transition and restores the saved minimum size.
 */
package app.shadow

import android.animation.LayoutTransition
import android.graphics.BlurMaskFilter
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseBone
import app.bone.BoneProperties
import app.effect.BoneEffect
import app.interpolator.ChangingInterpolator
import app.model.BoneFill
import app.model.BoneRect
import app.model.BoneShape
import app.skeleton.ViewUtils
import kotlin.math.abs

class Bone(
    val view: View,
    private val parentSkeleton: SkeletonLayout,
    val boneProps: BoneProperties,
    val skeletonProperties: SkeletonProperties
) : BaseBone() {

    var blurFilter: BlurMaskFilter? = null
    /**
     * Rebuilt in updateBones when the bone has its own effect config, and cleared by reset.
     */
    val children = arrayListOf<BoneEffect>()

    // The names ShadowDrawable and the alpha updaters read these members by.
    val options get() = boneProps
    val settings get() = skeletonProperties
    val shape get() = shapeType
    val shadowFilter get() = blurFilter
    val shadowColor get() = shadow
    val effects get() = children
    var highlightColor: BoneFill? = null
    fun canCastShadow() = hasShadow()

    fun applyProgress(progress: Float) {
        if (boneProps.hidden) return
        if (hasShadow() && skeletonProperties.showShadow && boneProps.visible) {
            // For color 200 the span is 200, so progress 0.5 moves the shadow fill to 200 - 100 =
            // 100.
            val totalVariance = 255 - abs(255 - color)
            val shadowFill = color - (progress * totalVariance).toInt()
            shadow?.apply {
                if (shadowFill != color) dirty = true
                color = shadowFill
            }
        }
        // Progress 0.5 gives 255 - 127 = 128, and progress 1 gives 0.
        alpha = 255 - (progress * 255).toInt()
        if (children.size > 0) {
            children.forEach { child -> child.applyProgress(progress) }
        }
    }

    fun applyLayout() {
        if (boneProps.hidden) return
        val view = view
        val boneProps = boneProps
        val skeletonsAnimatedTransition = skeletonProperties.animateLayout
        val duration = skeletonProperties.transitionDuration
        (view.parent as? ViewGroup)?.apply {
            if (duration != null && skeletonsAnimatedTransition) {
                val newLayoutTransition =
                    (try { layoutTransition } catch (e: Exception) { null }) ?: LayoutTransition()
                newLayoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                newLayoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
                newLayoutTransition.setDuration(LayoutTransition.CHANGING, duration)
                newLayoutTransition.setInterpolator(LayoutTransition.CHANGING, ChangingInterpolator())
                setLayoutTransition(newLayoutTransition)
            }
        }
        // Restores the minimum size that buildSkeleton saved before changing it; each side is
        // written only when it differs.
        boneProps.originalMinSize?.apply {
            if (view.minimumWidth != width.toInt()) view.minimumWidth = width.toInt()
            if (view.minimumHeight != height.toInt()) view.minimumHeight = height.toInt()
        }
    }

    var shapeType: BoneShape = BoneShape.RECTANGULAR
    val boundsRect = Rect()

    /**
     * Left, top and measured size in the parent's coordinates, unlike rect, which is centred in
     * root coordinates.
     */
    var frame = BoneRect()

    fun computeHeight(view: View): Float {
        val padding: Float = (view.paddingTop + view.paddingBottom).toFloat()
        val spacingPx: Float = boneProps.spacing
        val viewHeight = view.measuredHeight.toFloat()
        val viewHeightFixedPadding: Float
        // With usePadding the size limits are skipped and only the padding is taken off.
        if (boneProps.usePadding) {
            viewHeightFixedPadding = viewHeight - padding
            return viewHeightFixedPadding
        }

        viewHeightFixedPadding = ViewUtils.clampNullableFloat(
            value = viewHeight,
            min = boneProps.minSize,
            max = boneProps.maxSize
        )
        val maxSizeThreshold: Float = boneProps.maxSize
        // Only very tall views land here: with maxSize 20 and spacing 4, the height must exceed
        // 1.5 × 24 = 36. A TextView without fitText then loses its padding, with only the lower
        // bound kept; any other view keeps its full measured height.
        if (viewHeight > maxSizeThreshold &&
            viewHeight > 1.5f * (maxSizeThreshold + spacingPx)
        ) {
            return if (view is TextView && boneProps.fitText != true) {
                ViewUtils.clampNullableFloat(
                    value = viewHeightFixedPadding - padding,
                    min = boneProps.minSize,
                    max = null
                )
            } else viewHeight
        }
        return viewHeightFixedPadding
    }
}
