/*
 * Wraps a drawable's corner radii in CornerRadii, or returns null when none are set; the drawable
 * must be a GradientDrawable or the cast throws.
 */
package app.shadow

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.model.CornerRadii

class CornerRadiiProvider(private val drawable: Drawable): () -> CornerRadii? {
    override fun invoke(): CornerRadii? {

        val gd = drawable as GradientDrawable
        val cr: FloatArray = gd.cornerRadii ?: return null
        return CornerRadii(cr)
    }
}
