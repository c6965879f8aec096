// Stand-in for the Bones library's bone renderer (com.eudycontreras.boneslibrary, not served here),
// which the app's copy (app.bone) uses but lacks: the paint and path a bone is drawn with.
package app.bone

import android.graphics.Paint
import android.graphics.Path

internal class BoneRenderer(val bone: BoneView) {
    var active = false
    val path = Path()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
