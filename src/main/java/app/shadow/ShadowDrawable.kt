package app.shadow

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.z_2
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedList
import store.StateStore

/**
 * A [GradientDrawable] that draws the skeleton bones of its host view,
 * with optional shadows and effects. Showing the skeleton waits until
 * the host has been laid out.
 */
class ShadowDrawable @JvmOverloads constructor(
        val controller: SkeletonHost = SkeletonHost(StateStore(SkeletonState()))
) : GradientDrawable() {
    /**
     * Written and read on different threads, so each field is volatile; the layout listener reads
     * visible when it fires, not when it was added.
     */
    @Volatile
    var foreground: Drawable? = null
    @Volatile
    var outlineDrawable: Drawable? = null
    @Volatile
    var host: ViewGroup? = null
    @Volatile
    var visible = false

    val callbacks = ArrayList<Animatable2.AnimationCallback>()

    /**
     * These hooks wire the controller back to this drawable and must run before any animation can
     * start.
     */
    init {
        controller.drawable = this
        controller.state().onAnimatingChanged = { animating -> controller.drawable.setAnimating(animating) }
        controller.state().animatingProvider = { controller.drawable.visible }
        controller.progressListeners.add { _ ->
            invalidateSelf()
            if (controller.state().needsRedraw) {
                controller.state().markNeedsRedraw(false)
            }
        }
        controller.startListeners.add {
            callbacks.forEach { it.onAnimationStart(this) }
        }
        controller.endListeners.add {
            callbacks.forEach { it.onAnimationEnd(this) }
        }
        // Weak tags take priority over strong ones; the saved state is cloned, so later changes do
        // not reach the tag.
        controller.restoreAction = {
            val savedForeground = foreground
            if (controller.state().saveAsWeakTag) {
                host?.setTag(SkeletonState.TAG_KEY, WeakReference(controller.state().clone()))
            } else if (controller.state().saveAsTag) {
                host?.setTag(SkeletonState.TAG_KEY, controller.state().clone())
            }
            callbacks.clear()
            host?.foreground = null
            host?.foreground = savedForeground
        }
    }

    /**
     * Returns the state used by the controller.
     */
    @get:Synchronized
    val viewModel: SkeletonState
        get() = controller.state()

    /** The state under the name the binding adapters of app.skeleton.ViewUtils use. */
    fun a() = viewModel


    /**
     * Sets whether the drawable should be animating. If the host is not
     * laid out yet, the change is applied after its next layout.
     */
    fun setAnimating(animating: Boolean) {
        // Repeated calls with the same value do nothing, so a layout listener is never added twice
        // for one change.
        if (animating == visible) {
            return
        }

        // Stored before the host check, so a call with no host still records the requested state.
        visible = animating
        val viewGroup = host ?: return
        // A pending layout would give the skeleton stale bounds, so building waits for the next
        // layout pass.
        if (!viewGroup.isLaidOut()
                || viewGroup.isLayoutRequested()) {
            viewGroup.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // One-shot: the listener removes itself before doing anything else.
                    v.removeOnLayoutChangeListener(this)

                    if (visible) {
                        while (true) {
                            // Drains in FIFO order until empty; actions queued during the drain
                            // also run before the skeleton is built.
                            if (pendingActions.peek() == null) break
                            pendingActions.poll()?.invoke()
                        }
                        controller.boneLoader.prepare()
                        controller.skeleton.buildSkeleton(visible, viewGroup) {
                            SkeletonHost.applyVisibility(controller, visible)
                            invalidateSelf()
                        }
                    } else {
                        // Hiding drops queued actions instead of running them.
                        pendingActions.clear()
                        SkeletonHost.applyVisibility(controller, visible)
                        invalidateSelf()
                    }
                }
            })
            return
        }

        if (visible) {
            while (true) {
                if (pendingActions.peek() == null) break
                pendingActions.poll()?.invoke()
            }
            controller.boneLoader.prepare()
            controller.skeleton.buildSkeleton(visible, viewGroup) {
                SkeletonHost.applyVisibility(controller, visible)
                invalidateSelf()
            }
        } else {
            pendingActions.clear()
            SkeletonHost.applyVisibility(controller, visible)
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val painter = controller.painter
        // When the painter is not drawing, nothing is drawn, including the skeleton background.
        if (!painter.isDrawing) {
            return
        }
        val outlineBounds = painter.skeleton.bounds
        val top = outlineBounds.top
        val left = outlineBounds.left
        val bottom = top + outlineBounds.height
        val right = outlineBounds.right()
        val outlineRadii = painter.skeleton.radii.values
        // Everything below is clipped to the rounded outline; restore at the end undoes the clip.
        canvas.save()
        painter.path.rewind()
        painter.path.addRoundRect(left, top, right, bottom, outlineRadii, Path.Direction.CCW)
        painter.path.close()
        canvas.clipPath(painter.path)

        val skeleton = painter.skeleton
        val paint = painter.paint
        val path = painter.path
        // The skeleton colour fills the whole outline underneath every bone.
        if (skeleton.fill != null) {
            paint.shader = null
            paint.color = skeleton.fill?.toArgb() ?: 0
            paint.style = Paint.Style.FILL
            canvas.drawPath(path, paint)
        }
        // rayPath is reset once per frame and collects every bone's shape for the skeleton
        // effects.
        skeleton.rayPath.reset()
        for (entry in skeleton.bones.entries) {
            val bone = entry.value
            skeleton.bonePath.reset()
            skeleton.shadowPath.reset()
            val bonePath = skeleton.bonePath
            val shadowPath = skeleton.shadowPath
            val rayPath = skeleton.rayPath
            if (!bone.options.removed) {
                // A shadow needs all three: the bone can cast one, shadows are enabled, and its
                // view is animated.
                val shadow = bone.canCastShadow() && bone.settings.shadows && bone.options.animateView
                // The shadow is shifted and grown relative to the bone by its elevation.
                when (bone.shape.ordinal) {
                    0 -> {
                        val centerX = bone.rect.centerX()
                        val centerY = bone.rect.centerY()
                        if (shadow) {
                            val radius = bone.radius()
                            val elevation = bone.elevation
                            // With elevation 8 the shadow circle sits 1.02 right and 2.8 down, and
                            // its radius is 2 smaller.
                            shadowPath.addCircle((elevation - elevation * 0.15f) * 0.15f + centerX,
                                    elevation * 0.35f + centerY, -0.25f * elevation + radius,
                                    Path.Direction.CCW)
                        }
                        val radius = bone.radius()
                        val direction = Path.Direction.CCW
                        bonePath.addCircle(centerX, centerY, radius, direction)
                        rayPath.addCircle(centerX, centerY, bone.radius(), direction)
                    }
                    1 -> {
                        val isText = bone.view is TextView
                        val lineHeight = bone.options.lineHeight
                        // With a line height of 20, splitting needs a bone at least 50 tall.
                        val tallEnough = bone.bounds.height.toDouble() >= lineHeight * 2.5
                        if (bone.options.shapeOverride == null && bone.options.splitLines == true
                                && isText && tallEnough) {
                            // Draw one bone per text line.
                            val step = bone.options.lineSpacing + lineHeight
                            // Height 100, line height 20, spacing 10: step 30, lastLine 2, so
                            // three lines at top+10, top+40 and top+70.
                            val lastLine = ((bone.bounds.height - lineHeight) / step).toInt()
                            var offset = lineHeight / 2
                            for (line in 0..lastLine) {
                                val lineBounds = bone.bounds
                                val lineTop = line * lineHeight + lineBounds.top + offset
                                val lineBottom = lineTop + lineHeight
                                if (shadow) {
                                    val radiiValues = bone.radii.values
                                    val elevation = bone.elevation
                                    // With elevation 10 the shadow spans left-1.275 to right-1.725
                                    // and top+3.4 to bottom+9.
                                    shadowPath.addRoundRect(
                                            lineBounds.left - (elevation - elevation * 0.15f) * 0.15f,
                                            lineTop - elevation * -0.34f,
                                            (elevation - elevation * -0.15f) * -0.15f + lineBounds.right(),
                                            elevation * 0.9f + lineBottom,
                                            radiiValues, Path.Direction.CCW)
                                }
                                z_2.j(bonePath, bone.bounds, bone.radii.values, lineTop, lineBottom)
                                z_2.j(rayPath, bone.bounds, bone.radii.values, lineTop, lineBottom)
                                offset += bone.options.lineSpacing
                            }
                        } else {
                            if (shadow) {
                                val boneBounds = bone.bounds
                                val radiiValues = bone.radii.values
                                val elevation = bone.elevation
                                shadowPath.addRoundRect(
                                        boneBounds.left - (elevation - elevation * 0.15f) * 0.15f,
                                        boneBounds.top - -0.34f * elevation,
                                        (elevation - elevation * -0.15f) * -0.15f + boneBounds.right(),
                                        elevation * 0.9f + (boneBounds.top + boneBounds.height),
                                        radiiValues, Path.Direction.CCW)
                            }
                            z_2.i(bonePath, bone.bounds, bone.radii.values)
                            z_2.i(rayPath, bone.bounds, bone.radii.values)
                        }
                    }
                }
                if (shadow) {
                    paint.shader = null
                    paint.maskFilter = bone.shadowFilter
                    // Without a shadow colour, a fixed default ARGB colour is used.
                    paint.color = bone.shadowColor?.toArgb() ?: 0x30000000
                    canvas.drawPath(shadowPath, paint)
                }
                var fill = bone.fill
                if (fill != null || bone.highlightColor != null) {
                    val highlight = bone.highlightColor
                    if (highlight != null) {
                        // The highlight colour replaces the bone colour while it is set.
                        fill = highlight
                    }
                    paint.shader = null
                    paint.maskFilter = null
                    paint.style = Paint.Style.FILL
                    paint.color = fill?.toArgb() ?: 0
                }
                // For an animated view with a placeholder, the placeholder draws itself unless a
                // highlight is set.
                if (bone.options.placeholder != null && bone.options.animateView) {
                    if (bone.highlightColor != null) {
                        canvas.drawPath(bonePath, paint)
                    } else {
                        bone.options.placeholder?.draw(canvas)
                    }
                } else {
                    canvas.drawPath(bonePath, paint)
                }
                // Bone effects draw over the bone fill, using only this bone's path.
                if (bone.effects.size > 0) {
                    for (effect in bone.effects) {
                        effect.draw(canvas, paint, bonePath)
                    }
                }
            }
            // Runs for removed bones too; their paths are closed while empty.
            skeleton.shadowPath.close()
            skeleton.bonePath.close()
        }
        // Skeleton effects follow either the union of all bones or the whole outline.
        if (skeleton.settings.effectsFollowBones) {
            for (effect in skeleton.effects) {
                effect.draw(canvas, paint, skeleton.rayPath)
            }
        } else {
            for (effect in skeleton.effects) {
                effect.draw(canvas, paint, path)
            }
        }
        canvas.restore()
    }

        /**
         * Alpha and colour filter requests are ignored.
         */
        @Synchronized
    override fun setAlpha(i: Int) { }

        @Synchronized
    override fun setColorFilter(colorFilter: ColorFilter?) { }

        @Synchronized
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getOutline(outline: Outline) {
        when (shape) {
            GradientDrawable.RECTANGLE -> {
                val od = outlineDrawable
                // A rectangle takes the outline of a GradientDrawable outlineDrawable first, and
                // otherwise the path last built in draw.
                if (od != null && od is GradientDrawable) {
                    od.getOutline(outline)
                    return
                } else if (host != null) {
                    outline.setConvexPath(controller.painter.path)
                    return
                }
            }
            // Other shapes leave the outline unchanged.
            GradientDrawable.OVAL -> {
                outline.setOval(bounds)
                return
            }
            else -> {
            }
        }
    }

    /**
     * Shared by every ShadowDrawable instance.
     */
    companion object {
        /** Run before the skeleton is next shown; dropped when it is hidden. */
        val pendingActions = LinkedList<() -> Unit>()
    }
}
