/*
 * A start callback that does nothing when invoked, whatever drawable it holds.
 */
package app.bone

internal class NoOpStartListener(private val drawable: BoneDrawable) : Function0<Unit> {
    /**
     * A no-op; the held drawable is never read.
     */
    override fun invoke() {
    }
}
