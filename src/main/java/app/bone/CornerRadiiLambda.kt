/*
 * Wraps a GradientDrawable's corner radii in CornerRadii and returns null when it has none; any
 * other drawable type makes the cast throw.
 */
package app.bone

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.model.CornerRadii

internal class CornerRadiiLambda(val drawable: Drawable) : Function0<CornerRadii?> {
    override fun invoke(): CornerRadii? {
        return drawable.run {
            (this as GradientDrawable).cornerRadii?.let {
                CornerRadii(it)
            }
        }
    }
}
