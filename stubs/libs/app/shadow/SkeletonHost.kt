// Stand-in for the Bones library's skeleton controller (com.eudycontreras.boneslibrary, not served
// here), which the app's copy (app.shadow.ShadowDrawable) uses but lacks: it owns the skeleton layout,
// the painter the drawable draws with, and the listeners. Showing the skeleton hides the views the
// bones stand for; hiding it shows them again. Only the called members.
package app.shadow

import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Path
import store.StateStore

class SkeletonHost(private val store: StateStore) {
    lateinit var drawable: ShadowDrawable
    val progressListeners = ArrayList<(Float) -> Unit>()
    val startListeners = ArrayList<() -> Unit>()
    val endListeners = ArrayList<() -> Unit>()
    var restoreAction: (() -> Unit)? = null
    var animator: ValueAnimator? = null
    val skeleton = SkeletonLayout(SkeletonManager(this), store.state.properties)
    val painter = Painter(skeleton)
    val boneLoader get() = this

    fun state() = store.state
    fun findState(id: Int) = store.state.boneOptions(id)
    fun prepare() {}
    fun notifyStopped() = endListeners.forEach { it() }

    class Painter(val skeleton: SkeletonLayout) {
        var isDrawing = false
        val path = Path()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    companion object {
        fun applyVisibility(host: SkeletonHost, visible: Boolean) {
            host.painter.isDrawing = visible
            if (visible) host.skeleton.hideBones() else host.skeleton.showBones()
        }
    }
}

class SkeletonManager(val controller: SkeletonHost) {
    val state get() = controller.state()
}
