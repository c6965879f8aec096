/*
 * Drives the show and hide animations for one BoneDrawable and switches its renderer on and off.
 * animateTo(true) puts the active background on the view and activates the renderer. When an
 * effect config exists, it also restarts an endlessly repeating animator that advances each effect
 * and the onUpdate, onStart and onEnd listeners. animateTo(false) either fades out over
 * boneProperties.duration or, when that duration is 0 or less, tears down at once. Both paths end
 * in reset, which stops the show animator and clears the effects and listeners. drawable,
 * innerBone and renderer are lateinit and must be set first.
 */
package app.bone

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import animation.AnimatorHelper

internal class BoneDrawableController(properties: BoneProperties) {
    lateinit var drawable: BoneDrawable

    val boneBuilder = BoneBuilder(properties)

    /**
     * Its effects list is emptied by reset.
     */
    lateinit var innerBone: BoneView

    var activeBackground: Drawable? = null
    var inactiveBackground: Drawable? = null

    /**
     * hideAnimator plays once per hide. showAnimator is set to null by cancelAnimation, so the
     * next show passes null to restartAnimation.
     */
    private var hideAnimator =
        ValueAnimator.ofFloat(0f, 1f)
    private var showAnimator: ValueAnimator? =
        ValueAnimator.ofFloat(0f, 1f)

    /**
     * These lists are driven by the show animator. reset empties all three, so callers must
     * register again after each hide.
     */
    val onUpdate = arrayListOf<(Float) -> Unit>()
    val onStart = arrayListOf<() -> Unit>()
    val onEnd = arrayListOf<() -> Unit>()

    /**
     * Runs last in reset, after the effects and listeners are cleared.
     */
    var onReset: (() -> Unit)? = null

    lateinit var renderer: BoneRenderer

    private fun reset() {
        // cancelAnimation also deactivates the renderer, so draw stops painting the bone.
        cancelAnimation()
        innerBone.effects.clear()
        onUpdate.clear()
        onStart.clear()
        onEnd.clear()
        onReset?.invoke()
    }

    fun animateTo(target: Boolean) {
        if (target) {
            activeBackground?.also { a ->
                drawable.attachedView?.also { v -> v.background = a }
            }

            renderer.active = true


            // Without an effect config nothing animates; the renderer is active but the bone stays
            // still.
            boneBuilder.boneProperties.effect?.also { effect ->
                val durationScale = effect.durationScale
                // Cycle length is duration times durationScale; for example, 1000 ms at scale 1.5
                // gives 1500 ms.
                val duration = effect.duration
                // With useInterpolator false, progress runs linearly.
                val interpolator = if (effect.useInterpolator) effect.interpolator else LinearInterpolator()
                showAnimator = AnimatorHelper.restartAnimation(
                    animator = showAnimator,
                    duration = (duration * durationScale).toLong(),
                    mode = ValueAnimator.RESTART,
                    repeatCount = ValueAnimator.INFINITE,
                    animateInterpolator = interpolator,
                    onUpdate = { progress ->
                        renderer.bone.also { b ->
                            if (b.boneProperties.marked.not()) {
                                // A marked bone keeps its effects frozen, but the listeners below
                                // still receive progress.
                                if (b.effects.isNotEmpty()) {
                                    b.effects.forEach { ef ->
                                        ef.animate(progress)
                                    }
                                }
                            }
                        }
                        onUpdate.forEach { up -> up.invoke(progress) }
                    },
                    onStart = {
                        activeBackground?.alpha = 255
                        onStart.forEach { st -> st.invoke() }
                    },
                    onEnd = {
                        onEnd.forEach { ed -> ed.invoke() }
                    }
                )
            }
        } else {
            // A positive duration fades out, and the inactive background is put on the view before
            // the fade starts.
            if (boneBuilder.boneProperties.duration > 0L) {
                drawable.attachedView?.also { v ->
                    v.background = inactiveBackground
                }

                hideAnimator = AnimatorHelper.restartAnimation(
                    animator = hideAnimator,
                    duration = boneBuilder.boneProperties.duration,
                    mode = ValueAnimator.RESTART,
                    repeatCount = 0,
                    animateInterpolator = null,
                    onUpdate = { progress ->
                        activeBackground?.apply {
                            // Progress 0..1 maps alpha from 255 down to 0; at 0.5 this gives 255 -
                            // 127 = 128.
                            alpha = 255 - (255 * progress).toInt()
                        }
                        renderer.bone.run {
                            // Fades the bone and its effects together; this does nothing once the
                            // bone is marked.
                            updateProgress(progress)
                        }
                    },
                    onStart = {
                        activeBackground?.alpha = 255
                    },
                    onEnd = {
                        cancelAnimation()
                        reset()
                    }
                )
            } else {
                // Immediate hide: the same teardown as the fade's onEnd, without animating.
                drawable.attachedView?.also { v -> v.background = inactiveBackground }
                renderer.active = false
                cancelAnimation()
                reset()
            }
        }
    }

    /**
     * Every caller therefore also stops draw from painting the bone.
     */
    private fun cancelAnimation() {
        renderer.active = false

        showAnimator?.apply {
            // end moves the animator to its final value before cancel stops it; the instance is
            // then dropped.
            end()
            cancel()
        }
        showAnimator = null
    }
}
