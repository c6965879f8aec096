// The Bones library's skeletonBoneShapeType="circular" binding under its R8 name, as a runnable:
// the view's bone in the enclosing skeleton (the app's copy, app.shadow.ShadowDrawable) is drawn round.
package q3

import android.view.View
import app.model.BoneShape
import app.shadow.ShadowDrawable
import app.skeleton.ViewUtils.Companion.findParent
import app.skeleton.ViewUtils.Companion.generateId

class c_2(private val view: View) : () -> Unit {
    override fun invoke() {
        val skeleton = view.findParent { it.foreground is ShadowDrawable }?.foreground as? ShadowDrawable ?: return
        skeleton.state.boneOptions(view.generateId()).shape = BoneShape.OVAL
    }
}
