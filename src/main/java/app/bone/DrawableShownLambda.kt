/*
 * A Function0 that reports controller.drawable.shown, read anew on every invoke rather than
 * captured once.
 */
package app.bone

internal class DrawableShownLambda(
    private val controller: BoneDrawableController,
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        // Reports the drawable's shown flag, not the view's visibility.
        return controller.drawable.shown
    }
}
