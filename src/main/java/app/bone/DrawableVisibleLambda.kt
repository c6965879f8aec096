/*
 * Passes a visibility flag to the controller's drawable through updateShown.
 */
package app.bone

internal class DrawableVisibleLambda(
    private val controller: BoneDrawableController
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        controller.drawable.updateShown(p1)
    }
}
