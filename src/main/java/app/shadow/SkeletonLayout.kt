/*
 * Turns the descendants of a root ViewGroup into bones, kept in bones and keyed by view id.
 * buildSkeleton picks the views, saves and adjusts their minimum sizes, then calls updateBones and
 * onFinish. This happens at once, or after the next layout pass when sizes still have to settle.
 * updateBones works out each bone's rect in root coordinates, plus its fills, shadow, blur and
 * effects, reusing bones already in the map. reset restores parent transitions and clears
 * everything, while hideBones and showBones switch the real views off and on. The id set and bone
 * property map of properties are read under synchronized(properties).
 */
package app.shadow

import android.animation.LayoutTransition
import android.graphics.BlurMaskFilter
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.base.BaseBone
import app.constants.ShadowConstants
import app.effect.BoneEffect
import app.layouttransition.LayoutTransitionUtils
import app.model.BoneFill
import app.model.BoneRect
import app.model.BoneSize
import app.model.CornerRadii
import app.skeleton.ViewUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class SkeletonLayout(
    private val manager: SkeletonManager,
    private val properties: SkeletonProperties
) : BaseBone() {

    /**
     * Root [ViewGroup] whose descendants are turned into bones
     */
    private lateinit var rootView: ViewGroup
    var drawn = false

    private val outlinePath = Path()
    private val clipPath = Path()
    private val maskPath = Path()

    // What ShadowDrawable draws with: the paths of the rays, the bones and their shadows, the
    // settings and the effects.
    val rayPath = Path()
    val bonePath = Path()
    val shadowPath = Path()
    val settings get() = properties
    val effects get() = pendingShapes

    /**
     * Bones mapped by the id of their view
     */
    val bones: LinkedHashMap<Int, Bone> = linkedMapOf()

    /**
     * Effects generated for the bounds of the root
     */
    private val pendingShapes = arrayListOf<BoneEffect>()

    fun buildSkeleton(
        applyMinSize: Boolean,
        root: ViewGroup,
        onFinish: () -> Unit
    ) {
        // With filterViews off the list is empty, so no bone is made or updated; otherwise a view
        // is kept only when its id is not in properties.ids and is not ignored.
        val views: List<View> =
            if (properties.filterViews)
                arrayListOf<View>().also { list ->
                    ViewUtils.collectDescendants(root, { view ->
                        !synchronized(properties) {
                            properties.ids.contains(view.id)
                        } && !properties.isIgnored(view.id)
                    }, list)
                }
            else emptyList()
        var needsMinSizing = false
        for (view in views) {
            val boneId = ViewUtils.ensureViewId(view)
            val boneProps = synchronized(properties) { properties.getBoneProps(boneId) }
            if (applyMinSize) {
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    val animating = properties.animateLayout
                    // The view's own minimum size is saved before any change, so Bone.applyLayout
                    // can put it back.
                    boneProps.originalMinSize = BoneSize(
                        view.minimumWidth.toFloat(),
                        view.minimumHeight.toFloat()
                    )
                    // Without explicit minimums the work is left to LayoutTransitionUtils; with
                    // them, each configured side replaces the view's minimum and an unset side
                    // stays as it was.
                    if (boneProps.minWidth == null && boneProps.minHeight == null) {
                        LayoutTransitionUtils.applyMinimumHeight(view, boneProps, animating)
                    } else {
                        view.minimumWidth = boneProps.minWidth?.toInt() ?: view.minimumWidth
                        view.minimumHeight = boneProps.minHeight?.toInt() ?: view.minimumHeight
                        (view.parent as? ViewGroup)?.apply {
                            if (animating) LayoutTransitionUtils.updateLayoutTransition(
                                this,
                                boneProps
                            )
                        }
                    }
                    // A view measured smaller than a configured minimum must lay out again first;
                    // for example, minHeight 48 against a measured height of 30 sets the flag.
                    if ((boneProps.minHeight != null && view.measuredHeight < boneProps.minHeight!!) ||
                        (boneProps.minWidth != null && view.measuredWidth < boneProps.minWidth!!)
                    ) {
                        needsMinSizing = true
                    }
                } else {
                    val animating = properties.animateLayout
                    boneProps.originalMinSize = BoneSize(
                        view.minimumWidth.toFloat(),
                        view.minimumHeight.toFloat()
                    )
                    if (boneProps.minWidth == null && boneProps.minHeight == null) {
                        LayoutTransitionUtils.applyMinimumHeight(view, boneProps, animating)
                    } else {
                        (view.parent as? ViewGroup)?.apply {
                            if (animating) LayoutTransitionUtils.updateLayoutTransition(
                                this,
                                boneProps
                            )
                        }
                        // An unmeasured view takes configured minimums only where its own minimum
                        // is zero or less.
                        if (view.minimumWidth <= 0) {
                            view.minimumWidth = boneProps.minWidth?.toInt() ?: view.minimumWidth
                        }
                        if (view.minimumHeight <= 0) {
                            view.minimumHeight = boneProps.minHeight?.toInt() ?: view.minimumHeight
                        }
                    }
                    // An unmeasured view has no size yet, so the build always waits for the next
                    // layout pass.
                    needsMinSizing = true
                }
            }
        }
        // Bones are built after the next layout pass when minimum sizes still have to take effect
        if (needsMinSizing) root.post { updateBones(root, views); onFinish() }
        else {
            updateBones(root, views); onFinish()
        }
    }

    fun updateBones(root: ViewGroup, views: List<View>) {
        rootView = root
        alpha = 255
        elevation = root.elevation
        rect.width = root.measuredWidth.toFloat()
        rect.height = root.measuredHeight.toFloat()

        // Root fill and corner radii keep their current values when properties leave them null.
        fill = properties.fill ?: fill
        cornerRadii = properties.cornerRadii ?: cornerRadii

        // Root effects are rebuilt from scratch over the root's full size on every call.
        pendingShapes.clear()
        BoneEffect.applyEffect(rect, pendingShapes, properties.effectConfig)

        for (view in views) {
            val boneId = ViewUtils.ensureViewId(view)
            val boneProps = synchronized(properties) { properties.getBoneProps(boneId) }
            // The background is stored as a new drawable made from the mutated background's
            // constant state, not as the view's own instance.
            boneProps.background = view.background?.mutate()?.constantState?.newDrawable()
            // Border colour comes from the tint list's default colour first, then a plain colour
            // drawable, then a gradient's colour list, which is read only on API 24 and up.
            boneProps.backgroundFill = when {
                view.backgroundTintList != null -> BoneFill(view.backgroundTintList?.defaultColor)
                view.background != null -> {
                    when (val bg = view.background) {
                        is ColorDrawable -> BoneFill(bg.color)
                        is GradientDrawable -> when {
                            Build.VERSION.SDK_INT >= 24 && bg.color != null -> BoneFill(bg.color?.defaultColor)
                            else -> null
                        }

                        else -> null
                    }
                }

                else -> null
            }

            // && binds tighter than ||, so a view with a positive minimum width always qualifies.
            // Otherwise it needs a measured width and a measured height above minSize, e.g. 40
            // against a minSize of 12.
            if (view.minimumWidth > 0 || view.measuredWidth > 0 && view.measuredHeight > boneProps.minSize) {
                // Bones are reused by view id, so elevation, callback and id are set only when the
                // bone is first made.
                val bone = bones[boneId] ?: Bone(view, this, boneProps, properties).also { bone ->
                    bone.elevation = view.elevation
                    bone.boneProps.callback = BoneCallback(bone, manager)
                    bone.id = boneId
                    bones[boneId] = bone
                }
                // The drawing rect is moved into root coordinates, so the centre below is measured
                // from the root's top-left corner.
                view.getDrawingRect(bone.boundsRect)
                root.offsetDescendantRectToMyCoords(view, bone.boundsRect)
                val centerX = bone.boundsRect.centerX().toFloat()
                val centerY = bone.boundsRect.centerY().toFloat()

                // Shadow and blur change only when the bone can cast a shadow, shadows are on and
                // the bone is visible; otherwise the previous values stay.
                if (bone.hasShadow() && bone.skeletonProperties.showShadow && bone.boneProps.visible) {
                    bone.color = bone.skeletonProperties.shadowFill.color
                    val shadowFill = bone.skeletonProperties.shadowFill
                    // Shadow strength goes from 50 down to 10 as the elevation rises
                    bone.shadow = if (bone.elevation <= 0f) null else {
                        // Elevation is mapped linearly onto 0..1 between MIN_ELEVATION and
                        // MAX_ELEVATION and clamped at both ends.
                        val factor = ViewUtils.clamp(
                            (bone.elevation - ShadowConstants.MIN_ELEVATION) * 1.0f /
                                    (ShadowConstants.MAX_ELEVATION - ShadowConstants.MIN_ELEVATION) + 0.0f,
                            0.0f,
                            1.0f
                        )
                        // Since factor stays within 0..1 this equals 50 - 40 × factor; factor 0.5
                        // gives 5 + 25 = 30.
                        val strength = (factor * 10.0f + (50.0f - abs(factor * 50.0f))).roundToInt()
                        shadowFill.copy().apply {
                            if (strength != color) dirty = true
                            color = strength
                        }
                    }
                    bone.blurFilter = if (bone.elevation <= 0f) null else {
                        // Uses the same elevation scale, but from 1 to 60: halfway between the two
                        // constants gives 0.5 × 59 + 1 = 30.5.
                        val radius = ViewUtils.clamp(
                            (bone.elevation - ShadowConstants.MIN_ELEVATION) * 59.0f /
                                    (ShadowConstants.MAX_ELEVATION - ShadowConstants.MIN_ELEVATION) + 1.0f,
                            1.0f,
                            60.0f
                        )
                        BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
                    }
                }

                bone.frame = BoneRect(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.measuredWidth.toFloat(),
                    view.measuredHeight.toFloat()
                )
                // A bone without a configured shape keeps the shape it already had.
                bone.shapeType = bone.boneProps.shape ?: bone.shapeType
                bone.alpha = 255

                bone.fill = bone.boneProps.fill?.copy()
                bone.border = bone.boneProps.backgroundFill?.copy()
                // Corner radii fall back to 0 when the bone properties set none.
                bone.cornerRadii = bone.boneProps.cornerRadii?.copy() ?: CornerRadii(0)

                bone.rect.width =
                    bone.boneProps.width ?: view.width.toFloat().let {
                        bone.boneProps.width ?: it
                    }
                // An explicit height wins; otherwise computeHeight derives one from the measured
                // view and the size limits.
                bone.rect.height = bone.boneProps.height ?: bone.computeHeight(view)

                // An alpha other than 1 is folded into the fill colour, while the bone alpha stays
                // at 255.
                if (bone.boneProps.alpha != 1f) {
                    bone.fill = bone.fill?.withAlpha(bone.boneProps.alpha)
                }
                // The rect is centred on the view's centre, then shifted; width 100, centre x 150
                // and offsetX 4 give left 104.
                bone.rect.left = centerX - bone.rect.width / 2 +
                        bone.boneProps.offsetX
                bone.rect.top = centerY - bone.rect.height / 2 +
                        bone.boneProps.offsetY

                // With usePadding the rect is pushed down by the top padding after centring.
                if (bone.boneProps.usePadding) bone.rect.top += view.paddingTop.toFloat()

                // Effects are rebuilt only when the bone has its own config; otherwise children
                // from earlier calls stay.
                bone.boneProps.effectConfig?.let { config ->
                    bone.children.clear()
                    BoneEffect.applyEffect(bone.rect, bone.children, config)
                }
            }
        }
    }

    /**
     * Each bone's effects and hidden flag are cleared. When layout animation is on and a duration
     * is set, the parent's transition is rebuilt from the bone's layoutTransition settings.
     */
    fun reset() {
        for (bone in bones.values) {
            bone.children.clear()
            bone.boneProps.hidden = false
            val view = bone.view
            val boneProps = bone.boneProps
            val skeletonsAnimatedTransition = bone.skeletonProperties.animateLayout
            val duration = bone.skeletonProperties.transitionDuration
            (view.parent as? ViewGroup)?.apply {
                if (duration != null && skeletonsAnimatedTransition) {
                    val customLayoutTransition = boneProps.layoutTransition
                    val origin =
                        try {
                            layoutTransition
                        } catch (e: Exception) {
                            null
                        }
                    val newLayoutTransition = origin ?: LayoutTransition()
                    customLayoutTransition?.let { t ->
                        newLayoutTransition.setDuration(LayoutTransition.CHANGING, t.duration)
                        if (t.appearing) newLayoutTransition.enableTransitionType(LayoutTransition.APPEARING)
                        else newLayoutTransition.disableTransitionType(LayoutTransition.APPEARING)
                        if (t.disappearing) newLayoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING)
                        else newLayoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
                    }
                    // The transition is only kept when one is configured and not disabled
                    setLayoutTransition(
                        if (customLayoutTransition?.disabled == false) newLayoutTransition else null
                    )
                }
            }
        }
        // All bone properties, root effects and bones are dropped, so the next build starts with
        // none.
        synchronized(properties) { properties.boneProps.clear() }
        pendingShapes.clear()
        bones.clear()
    }

    /**
     * Only bones that are neither hidden nor invisible are touched; INVISIBLE keeps each view's
     * layout space, so bone rects still line up with the views.
     */
    fun hideBones() {
        bones.forEach {
            if (!it.value.boneProps.hidden) {
                if (it.value.boneProps.visible) {
                    it.value.view.alpha = 0f
                    it.value.view.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Reverses hideBones for the same set of bones, making their views opaque and visible again.
     */
    fun showBones() {
        bones.forEach {
            if (!it.value.boneProps.hidden) {
                if (it.value.boneProps.visible) {
                    it.value.view.alpha = 1f
                    it.value.view.visibility = View.VISIBLE
                }
            }
        }
    }
}
