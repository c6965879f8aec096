package app.shadow

class ResetAnimator(private val controller: SkeletonHost) : () -> Unit {

    /**
     * Ends and cancels the current animator, stops drawing and
     * notifies the controller.
     */

    override fun invoke() {
       controller.apply {

        // Ended before cancelled; the reference is then dropped.
        animator?.run {
             end()
            cancel()
        }
            // draw returns early from here until drawing is turned back on.
            painter.isDrawing = false
            controller.animator = null
            notifyStopped()
       }
    }
        }
