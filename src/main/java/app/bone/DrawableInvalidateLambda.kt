/*
 * Ignores the progress value and just asks the drawable to redraw.
 */
package app.bone

internal class DrawableInvalidateLambda(
    private val drawable: BoneDrawable,
) : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        drawable.invalidateSelf()
    }
}
