/*
 * Image span that caches its drawable behind a weak reference and draws it vertically centered in
 * the line. It reserves line height split two thirds above the baseline and one third below.
 */
package app.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class LazyDrawableSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {

    private var drawableRef: WeakReference<Drawable>? = null

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // When the cached drawable has been collected, it is fetched again from ImageSpan and
        // re-cached; draw and getSize share this cache.
        val d = drawableRef?.get() ?: run {
            val drawable = drawable
            drawableRef = WeakReference(drawable)
            drawable
        }
        canvas.save()
        // Centers the drawable vertically between top and bottom
        canvas.translate(x, ((bottom - top) / 2 + top - d.bounds.height() / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val d = drawableRef?.get() ?: run {
            val drawable = drawable
            drawableRef = WeakReference(drawable)
            drawable
        }
        val rect = d.bounds
        if (fm != null) {
            // Example: a drawable 30 pixels high gives ascent -20 and descent 10; integer division
            // drops any remainder.
            val third = rect.height() / 3
            fm.ascent = -third * 2
            fm.descent = third
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The bounds' right edge is used as the width, which equals the width when the bounds
        // start at zero.
        return rect.right
    }
}
