// Stand-in for the Bones library's bone properties (com.eudycontreras.boneslibrary, not served here),
// which the app's copy (app.bone, app.shadow, app.layouttransition) uses but lacks. Only the called
// members.
package app.bone

import android.graphics.drawable.Drawable
import app.effect.EffectConfig
import app.model.BoneFill
import app.model.BoneShape
import app.model.BoneSize
import app.model.CornerRadii
import ru.brametra.android.web.R

/**
 * Holds bone settings as plain mutable fields with no logic; most default to null, false or 0,
 * with maxSize Float.MAX_VALUE, alpha 1, duration 250 and TAG_KEY the bone_properties_tag id.
 */
class BoneProperties {
    var hidden = false
    var visible = true
    var pinned = false
    var marked = false
    var removed = false
    var animateView = true
    var callback: ((Boolean) -> Unit)? = null
    var shape: BoneShape? = null
    var shapeOverride: BoneShape? = null
    var fill: BoneFill? = null
    var backgroundFill: BoneFill? = null
    var background: Drawable? = null
    var foreground: Drawable? = null
    var placeholder: Drawable? = null
    var cornerRadii: CornerRadii? = null
    var width: Float? = null
    var height: Float? = null
    var minWidth: Float? = null
    var minHeight: Float? = null
    var minSize = 0f
    var maxSize = Float.MAX_VALUE
    var minimumHeight = 0f
    var originalMinSize: BoneSize? = null
    var spacing = 0f
    var usePadding = false
    var fitText: Boolean? = null
    var splitLines: Boolean? = null
    var lineHeight = 0f
    var lineSpacing = 0f
    var alpha = 1f
    var offsetX = 0f
    var offsetY = 0f
    var effect: EffectConfig? = null
    var effectConfig: EffectConfig? = null
    var duration = 250L
    var tagAsWeak = false
    var tagAsStrong = false
    var layoutTransition: LayoutTransitionSettings? = null
    var transitionInfo: TransitionInfo? = null

    class TransitionInfo(val isNew: Boolean, val duration: Long, val changingEnabled: Boolean, val disappearingEnabled: Boolean)

    class LayoutTransitionSettings(val duration: Long, val appearing: Boolean, val disappearing: Boolean, val disabled: Boolean)

    companion object {
        val TAG_KEY = R.id.bone_properties_tag
    }
}
