/*
 * Draws a placeholder shape over a view while a controller's renderer is active, and decides when
 * the show or hide animation starts. Callers change visibility through updateShown, which waits to
 * call controller.animateTo until the attached view has been laid out. On each draw, the
 * background drawable is painted first. The renderer's shared path is then rebuilt from its bone
 * as a circle, one rounded rectangle, or one strip per text line. That path is filled with the
 * bone's fill colour and passed to each effect. The controller is lateinit and must be assigned
 * before updateShown, draw or a rectangle outline lookup runs.
 */
package app.bone

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.model.addRoundRect
import app.model.BoneShape

internal class BoneDrawable : GradientDrawable() {
    /**
     * Last requested visibility; updateShown compares against it, so repeated calls with the same
     * value do nothing.
     */
    var shown = false

    lateinit var controller: BoneDrawableController

    var backgroundDrawable: Drawable? = null

    var outlineDrawable: Drawable? = null

    /**
     * View whose layout state gates the animation; while it is null, updateShown records the new
     * state but starts nothing.
     */
    var attachedView: View? = null

    /**
     * Updates whether the bone is shown and animates the change once the attached view is laid out.
     * @param p Boolean
     */
    fun updateShown(p: Boolean) {
        if (p != shown) {
            shown = p

            attachedView?.also {
                // A view that is already laid out has its size, so the animation can start at
                // once.
                if (it.isLaidOut) {
                    controller.animateTo(shown)
                } else {
                    if (!it.isLaidOut || it.isLayoutRequested) {
                        // One-shot listener: it removes itself on the first layout pass and then
                        // animates to whatever shown holds at that moment, so a later change made
                        // before layout is the one applied.
                        it.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                controller.animateTo(shown)
                            }
                        })
                    } else {
                        controller.animateTo(shown)
                    }
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        backgroundDrawable?.draw(canvas)
        // The renderer owns the path and paint reused across frames; while it is inactive, nothing
        // beyond the background is drawn.
        val d = controller.renderer
        if (d.active) {
            canvas.apply {
                save()
                // rewind clears the previous frame's geometry while keeping the path's allocated
                // storage.
                d.path.rewind()

                val b = d.bone
                val p = d.paint
                val path = d.path

                // Once the bone is marked (BoneStartLambda sets this when its fade ends), no
                // shape, fill or effect is drawn.
                if (!b.boneProperties.marked) {
                    when (b.shape) {
                        BoneShape.OVAL -> {
                            // Circle of radius r centred at (r, r), so it touches the top and left
                            // edges of the drawable's own coordinates.
                            path.addCircle(b.radius(), b.radius(), b.radius(), Path.Direction.CCW)
                            path.addCircle(b.radius(), b.radius(), b.radius(), Path.Direction.CCW)
                        }
                        BoneShape.RECTANGULAR -> {
                            val isTextView = b.owner is TextView
                            val lineHeight = b.boneProperties.lineHeight
                            // True when the bounds hold at least two and a half lines; for
                            // example, lineHeight 20 needs a height of 50 or more.
                            val inlineSingleLine = b.bounds.height >= lineHeight * 2.5

                            // Per-line strips are used only for a TextView with no fixed height,
                            // padding applied and that much room; in every other case a single
                            // rounded rectangle covers the bounds.
                            if (b.boneProperties.height == null && b.boneProperties.usePadding == true && isTextView && inlineSingleLine) {
                                val delta = lineHeight + b.boneProperties.lineSpacing

                                // Example: height 100, lineHeight 20 and lineSpacing 10 give delta
                                // 30 and lineCount (100 - 20) / 30 = 2, and the inclusive loop
                                // below then adds 3 strips.
                                val lineCount =
                                    ((b.bounds.height - lineHeight) / delta).toInt()

                                var lineOffset = lineHeight / 2f

                                for (i in 0..lineCount) {
                                    // Each strip is one line tall. startY advances by lineHeight
                                    // plus an offset that starts at half a line and grows by
                                    // lineSpacing per strip; with lineHeight 20, spacing 10 and
                                    // top 0, the strips start at 10, 40 and 70.
                                    val startY = lineHeight * i + b.bounds.top + lineOffset
                                    val endY = startY + lineHeight
                                    addRoundRect(path, b.bounds, b.cornerRadii.radii, startY, endY)
                                    addRoundRect(
                                        path,
                                        b.bounds,
                                        b.cornerRadii.radii,
                                        startY,
                                        endY
                                    )

                                    lineOffset += b.boneProperties.lineSpacing
                                }
                            } else {
                                addRoundRect(path, b.bounds, b.cornerRadii.radii)
                                addRoundRect(path, b.bounds, b.cornerRadii.radii)
                            }
                        }
                        else -> {}
                    }

                    // The shader is cleared and the style set on every draw, because the same
                    // paint object is reused across frames and by the effects below.
                    b.fill?.also { f ->
                        p.shader = null
                        p.color = f.toColor()
                        p.style = Paint.Style.FILL

                        drawPath(path, p)
                    }

                    // The bone's xfermode (SRC_OVER, as built in BoneView) is set on the shared
                    // paint before the effects draw with it.
                    p.xfermode = b.xfermode

                    if (b.effects.isNotEmpty()) {
                        // Effects draw in list order, all using the same canvas, paint and path.
                        b.effects.forEach { e ->
                            e.draw(canvas, p, path)
                        }
                    }
                }

                d.path.close()
                clipPath(d.path)
                // restore undoes the save above, so the clip does not carry over into later
                // drawing on this canvas.
                restore()
            }
        }
    }

    /**
     * Alpha and colour filter requests are accepted but change nothing; opacity is always reported
     * as OPAQUE.
     */
    @Synchronized
    override fun setAlpha(alpha: Int) {}

    @Synchronized
    override fun setColorFilter(cf: ColorFilter?) {}

    @Deprecated("")
    @Synchronized
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline) {
        // This is GradientDrawable's own shape setting, not the bone's shape; any other shape
        // leaves the outline untouched.
        when (shape) {
            RECTANGLE -> {
                val a = outlineDrawable
                // A GradientDrawable outline source supplies its own outline. Otherwise, when a
                // view is attached, the renderer's current path is used, and setConvexPath
                // requires that path to be convex.
                if (a != null && a is GradientDrawable) {
                    a.getOutline(outline)
                } else if (attachedView != null) {
                    val b = controller.renderer
                    outline.setConvexPath(b.path)
                }
            }
            OVAL -> {
                val a = outlineDrawable
                if (a != null && a is GradientDrawable) {
                    a.getOutline(outline)
                } else {
                    // Without a GradientDrawable source, the oval fills this drawable's bounds.
                    outline.setOval(bounds)
                }
            }
        }
    }
}
