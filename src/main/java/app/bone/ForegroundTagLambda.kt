/*
 * Sets the drawable's background drawable as the attached view's foreground, then tags that view
 * under TAG_KEY with its bone properties: weakly, strongly, or by clearing the tag, with tagAsWeak
 * taking precedence over tagAsStrong.
 */
package app.bone

import java.lang.ref.WeakReference

internal class ForegroundTagLambda(private val drawable: BoneDrawable) : Function0<Unit> {
    override fun invoke() {
        val properties = drawable.controller.boneBuilder.boneProperties

        drawable.attachedView?.apply {
            foreground = drawable.backgroundDrawable
        }


        if (properties.tagAsWeak) {
            drawable.attachedView?.apply {
                setTag(BoneProperties.TAG_KEY, WeakReference(properties))
            }
        } else if (properties.tagAsStrong) {
            drawable.attachedView?.apply {
                setTag(BoneProperties.TAG_KEY, properties)
            }
        } else {
            drawable.attachedView?.apply {
                setTag(BoneProperties.TAG_KEY, null)
            }
        }
    }
}
