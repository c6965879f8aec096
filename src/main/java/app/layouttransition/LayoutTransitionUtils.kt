package app.layouttransition

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import app.bone.BoneProperties

/**
 * Utility helpers for managing [LayoutTransition] on a [ViewGroup]
 * and applying a minimum height to a target [View] using a [BoneProperties] reference.
 */
object LayoutTransitionUtils {

    /**
     * Updates or creates a [LayoutTransition] for the given [ViewGroup] based on the provided [BoneProperties].
     *
     * This function either reuses an existing transition or creates a new one,
     * captures its relevant settings into the [BoneProperties.transitionInfo] if none were captured yet,
     * and re-applies it to the group.
     *
     */
    fun updateLayoutTransition(group: ViewGroup, bone: BoneProperties) {

        // Any exception from the getter counts as no transition, so a fresh one is installed.
        val currentTransition = try {
            group.layoutTransition
        } catch (t: Exception) {
            null
        }

        // True when the group had no transition before this call.
        val isNew = currentTransition == null
        val transition = currentTransition ?: LayoutTransition()

        // The snapshot keeps the first call's settings; later calls never refresh it, even if the
        // transition changed since.
        if (bone.transitionInfo == null) {
            // Store the transition info in the bone, only once
            bone.transitionInfo = BoneProperties.TransitionInfo(
                isNew,
                transition.getDuration(LayoutTransition.CHANGING),
                transition.isTransitionTypeEnabled(LayoutTransition.CHANGING),
                transition.isTransitionTypeEnabled(LayoutTransition.DISAPPEARING)
            )
        }

        // Apply (or reapply) the transition to the group
        group.layoutTransition = transition
    }

    /**
     * Applies a minimum height to the target [view] based on its padding and [BoneProperties].
     *
     * If the view has no existing minimumHeight, it will be set equal to
     * the verticalPadding + [BoneProperties.minimumHeight].
     *
     */
    fun applyMinimumHeight(view: View, bone: BoneProperties, wrapContent: Boolean) {

        // Vertical padding of the view
        val verticalPadding = (view.paddingTop + view.paddingBottom).toFloat()

        // Only assign minimumHeight if it hasn't already been set
        if (view.minimumHeight <= 0) {
            // Example: padding 8 + 8 and a bone minimum of 40 give 56; toInt drops any fraction.
            view.minimumHeight = (verticalPadding + bone.minimumHeight).toInt()
        }

        // Update the parent ViewGroup's layout transition
        val parent = view.parent as? ViewGroup

        // A view with no ViewGroup parent leaves every transition untouched.
        if (parent != null) {
            // Without wrapContent the parent's transition is left as is, even when the height was
            // just set.
            if (wrapContent)
                updateLayoutTransition(parent, bone)
        }
    }
}
