// Stand-in for the Bones library's animator extension (com.eudycontreras.boneslibrary, not served
// here), which the app's copy (app.shadow) uses but lacks: plays 0..1 on the animator, if any.
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

fun ValueAnimator?.animate(onProgress: (Float) -> Unit, onEnd: () -> Unit, onCancel: () -> Unit) {
    this ?: return
    removeAllUpdateListeners()
    removeAllListeners()
    addUpdateListener { onProgress(it.animatedFraction) }
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) = onCancel()
        override fun onAnimationEnd(animation: Animator) = onEnd()
    })
    start()
}
