// Stand-ins for the Bones library's skeleton binding adapters (com.eudycontreras.boneslibrary, not
// served here) that item_vacancy_preview's binding calls and the app's copy (app.skeleton.ViewUtils
// holds only the shimmer-ray ones) lacks. They set up the copy's ShadowDrawable on the layout.
@file:JvmName("SkeletonAdapters")

package app.skeleton

import android.view.ViewGroup
import app.model.BoneFill
import app.model.CornerRadii
import app.shadow.ShadowDrawable
import support.Extensions

private fun ViewGroup.skeleton(): ShadowDrawable = Extensions.addSkeletonLoader(this, true)

fun setSkeletonAllowSavedState(view: ViewGroup, value: Boolean?) {
    view.skeleton().state.saveAsTag = value == true
}

fun setSkeletonBoneColor(view: ViewGroup, color: Int?) {
    view.skeleton().state.properties.boneFill = BoneFill(color)
}

fun setSkeletonBoneCornerRadius(view: ViewGroup, radius: Float?) {
    view.skeleton().state.properties.boneCornerRadii = CornerRadii(radius ?: 0f)
}

fun setSkeletonBoneMaxThickness(view: ViewGroup, value: Float?) {
    view.skeleton().state.properties.boneMaxThickness = value ?: Float.MAX_VALUE
}

fun setSkeletonDissectLargeBones(view: ViewGroup, value: Boolean?) {
    view.skeleton().state.properties.dissectLargeBones = value == true
}

fun setSkeletonEnabled(view: ViewGroup, value: Boolean?) {
    view.skeleton().setAnimating(value == true)
}

fun setSkeletonUseStateTransition(view: ViewGroup, value: Boolean?) {
    view.skeleton().state.properties.useStateTransition = value == true
}

fun setSkeletonTransitionDuration(view: ViewGroup, value: Long?) {
    view.skeleton().state.properties.transitionDuration = value
}
