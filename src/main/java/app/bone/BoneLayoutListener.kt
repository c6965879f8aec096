/*
 * On a view's first layout, unregisters itself, lays out the controller's inner bone from that
 * view's measured size, then invalidates the drawable to redraw.
 */
package app.bone

import android.view.View

internal class BoneLayoutListener(private val drawable: BoneDrawable) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        drawable.controller.innerBone.apply {
            layout(v)
        }
        drawable.invalidateSelf()
    }
}
