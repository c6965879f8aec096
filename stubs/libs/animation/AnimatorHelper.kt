// Stand-in for the Bones library's animator helper (com.eudycontreras.boneslibrary, not served here),
// which the app's copy (app.bone) uses but lacks. Only the called members.
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator

/**
 * restartAnimation reuses the given animator or a new 0..1 one, cancelling it and dropping old
 * listeners before reconfiguring and starting; startAnimation builds a fresh 0..1 animator.
 * Callbacks get animatedFraction.
 */
object AnimatorHelper {
    fun restartAnimation(
        animator: ValueAnimator?, duration: Long, mode: Int, repeatCount: Int, animateInterpolator: TimeInterpolator?,
        onUpdate: (Float) -> Unit, onStart: () -> Unit, onEnd: () -> Unit,
    ): ValueAnimator = (animator ?: ValueAnimator.ofFloat(0f, 1f)).apply {
        cancel()
        removeAllUpdateListeners()
        removeAllListeners()
        this.duration = duration
        this.repeatMode = mode
        this.repeatCount = repeatCount
        interpolator = animateInterpolator
        addUpdateListener { onUpdate(it.animatedFraction) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) = onStart()
            override fun onAnimationEnd(animation: Animator) = onEnd()
        })
        start()
    }

    fun startAnimation(duration: Long, onUpdate: (Float) -> Unit, onCancel: () -> Unit, onEnd: () -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener { onUpdate(it.animatedFraction) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) = onCancel()
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
            start()
        }
}
