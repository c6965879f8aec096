/*
 * Gathers unrelated static helpers in the companion object of ViewUtils. The class itself also
 * acts as a Gson object constructor that returns empty LinkedHashSets, and as a w2.a_2
 * implementation whose c and e store nothing and find nothing. The skeleton helpers follow one
 * pattern. A setter checks whether the view's foreground is already the loader drawable:
 * BoneDrawable for plain views, ShadowDrawable for ConstraintLayout. If it is not, the setter
 * installs one through addBoneLoader or Extensions.addSkeletonLoader and then calls itself again
 * to apply the value. The other helpers cover permission and instant-app checks, duration
 * encoding, user-agent text, DataStore creation, view-tree walks, logging, argument checks and
 * clamping. isInstantAppContext keeps its cached result in the two companion fields appContext and
 * isContext.
 */
package app.skeleton

import android.app.AppOpsManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewParent
import android.view.animation.Interpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.appcompat.widget.WithHint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.PermissionChecker
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Objects
import kotlin.properties.ReadOnlyProperty
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.brametra.android.web.R
import support.Extensions
import app.bone.BoneDrawable
import app.bone.BoneDrawableController
import app.bone.BoneLayoutListener
import app.bone.BoneProperties
import app.bone.BoneRenderer
import app.bone.BoneStartLambda
import app.bone.BoneView
import app.bone.CornerRadiiLambda
import app.bone.DrawableShownLambda
import app.bone.DrawableInvalidateLambda
import app.bone.DrawableVisibleLambda
import app.bone.NoOpStartListener
import app.bone.NoOpEndListener
import app.bone.ForegroundTagLambda
import app.model.BoneFill
import app.model.BoneShape
import app.model.CornerRadii
import app.shadow.ShadowDrawable

class ViewUtils : ObjectConstructor<Any>, w2.a_2 {

    /**
     * Passes source and sourceConfig to t.c_2 together with a value wrapped by vc.d_2. A mode of
     * exactly 1 selects vc.b_2() as that value, and any other mode, including 0 or negative
     * values, selects vc.c_2().
     */
    constructor(source: rc.b_2, sourceConfig: uc.b_2, mode: Int) {
        if (mode != 1) {
            t.c_2(source, sourceConfig, vc.d_2(vc.c_2()))
        } else {
            t.c_2(source, sourceConfig, vc.d_2(vc.b_2()))
        }
    }

    constructor()

    @Synchronized
    fun onTrimLevel(i: Int) {
    }

    /**
     * Ignores both the key and the writer, so nothing handed to this object is kept.
     */
    override fun c(key: Key, writer: DiskCache.Writer) {}

    /**
     * Returns null for every key, which matches c never storing anything.
     */
    override fun e(key: Key): File? {
        return null
    }

    /**
     * Gives Gson a fresh, empty, insertion-ordered set each time, so no constructed instance is
     * shared.
     */
    override fun construct(): Any {
        return LinkedHashSet<Any?>()
    }

    companion object {

        /**
         * Holds the application context whose instant-app answer is cached in isContext. Both
         * fields are public, so any caller that writes them changes what isInstantAppContext
         * returns next.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Stays null until the first lookup and is reset to null at the start of every
         * recomputation.
         */
        @JvmField
        var isContext: Boolean? = null

        /**
         * Installs a BoneDrawable as this view's foreground unless one is already there, in which
         * case the call does nothing. A null animate is treated as true when the drawable's shown
         * state is updated.
         */
        @JvmStatic
        fun View.addBoneLoader(animate: Boolean?) {
            if (foreground !is BoneDrawable) {
                // The properties may be stored directly on the view or behind a weak reference
                val tag = when (val stored = getTag(BoneProperties.TAG_KEY)) {
                    is WeakReference<*> -> stored.get()
                    is BoneProperties -> stored
                    else -> null
                }
                // Falls back to default BoneProperties when the tag is missing, has an unknown
                // type, or points to a weak reference that has been cleared.
                val properties = tag as BoneProperties? ?: BoneProperties()
                val background = background
                // A foreground stored in the properties takes priority over the view's current
                // foreground. This becomes the active background the skeleton swaps in.
                val activeForeground = properties.foreground ?: foreground
                val drawableController = BoneDrawableController(properties)
                drawableController.activeBackground = activeForeground
                drawableController.inactiveBackground = background
                val innerBone = BoneView(this, properties)
                innerBone.elevation = elevation
                BoneStartLambda(innerBone, drawableController)
                drawableController.innerBone = innerBone
                drawableController.renderer = BoneRenderer(innerBone)
                // The controller and drawable refer to each other. They are wired up before the
                // drawable becomes the foreground, so update, start and end callbacks are in place
                // before the first draw.
                val drawable = BoneDrawable()
                drawable.controller = drawableController
                drawableController.drawable = drawable
                DrawableVisibleLambda(drawableController)
                DrawableShownLambda(drawableController)
                drawableController.onUpdate.add(DrawableInvalidateLambda(drawable))
                val startListener = NoOpStartListener(drawable)
                val endListener = NoOpEndListener(drawable)
                drawableController.onStart.add(startListener)
                drawableController.onEnd.add(endListener)
                drawableController.onReset = ForegroundTagLambda(drawable)
                foreground = drawable

                val boneDrawable = foreground as BoneDrawable
                val controller = boneDrawable.controller
                // If the view already has a size, the inner bone is laid out right away. Otherwise
                // a layout listener does that work once the view gets its bounds.
                if (isLaidOut) {
                    controller.innerBone.layout(this)
                    boneDrawable.invalidateSelf()
                } else {
                    if (isLaidOut && !isLayoutRequested) {
                        controller.innerBone.layout(this)
                        boneDrawable.invalidateSelf()
                    } else {
                        addOnLayoutChangeListener(BoneLayoutListener(boneDrawable))
                    }
                }
                boneDrawable.attachedView = this
                boneDrawable.updateShown(animate ?: true)
                boneDrawable.backgroundDrawable = activeForeground
                boneDrawable.controller.activeBackground = activeForeground
                // Copies the background's look only when it differs from the outline drawable
                // already recorded, which avoids repeating the work for the same background.
                if (background != boneDrawable.outlineDrawable) {
                    boneDrawable.outlineDrawable = background
                    // Outline and gradient copying happens only for a non-null background on API
                    // 24 or later. On older devices, or with no background, the drawable keeps its
                    // defaults.
                    if (background != null && Build.VERSION.SDK_INT >= 24) {
                        boneDrawable.attachedView?.outlineProvider = ViewOutlineProvider.BACKGROUND
                        if (background is GradientDrawable) {
                            val radiiGetter = CornerRadiiLambda(background)
                            // Any exception thrown while reading per-corner radii is swallowed.
                            // The single cornerRadius value then serves for all corners.
                            val radii = try {
                                radiiGetter.invoke()
                            } catch (e: Exception) {
                                null
                            }
                            val cornerRadii = radii as CornerRadii? ?: CornerRadii(background.cornerRadius)
                            boneDrawable.setShape(background.shape)
                            background.alpha
                            synchronized(boneDrawable) {}
                            boneDrawable.setColor(background.color)
                            boneDrawable.setColors(background.colors)
                            boneDrawable.setCornerRadii(cornerRadii.radii)
                            boneDrawable.setCornerRadius(background.cornerRadius)
                            boneDrawable.setGradientRadius(background.gradientRadius)
                            boneDrawable.setGradientType(background.gradientType)
                            val outlineController = boneDrawable.controller
                            outlineController.inactiveBackground = background
                            // Fills cornerRadii and shape only when the properties do not set them
                            // already, so explicit values from the tag win over values read from
                            // the background.
                            if (outlineController.boneBuilder.boneProperties.cornerRadii == null) {
                                boneDrawable.controller.boneBuilder.boneProperties.cornerRadii = cornerRadii
                            }
                            if (boneDrawable.controller.boneBuilder.boneProperties.shape == null) {
                                // Any GradientDrawable shape other than RECTANGLE, which is 0
                                // (OVAL, LINE or RING), becomes CIRCULAR.
                                boneDrawable.controller.boneBuilder.boneProperties.shape =
                                    if (background.shape != 0) BoneShape.CIRCULAR else BoneShape.RECTANGULAR
                            }
                        }
                    }
                }
            }
            foreground as BoneDrawable
        }

        /**
         * Interleaves the characters of [s] and [a]; [s] must be as long as [a] or one longer.
         */
        @JvmStatic
        fun enigma(s: String, a: String): String {
            // For example, s = "ace" and a = "bd" give limit 1 and return "abcde". If a is longer
            // than s, or s is two or more characters longer, the require fails with
            // IllegalArgumentException.
            val limit = s.length - a.length
            require(limit in 0..1) { "Invalid input received" }

            return buildString(s.length + a.length) {
                for (i in s.indices) {
                    append(s[i])
                    if (a.length > i) {
                        append(a[i])
                    }
                }
            }
        }

        /**
         * Returns the keys whose entries are neither flagged by `b` nor by `c` and that match [predicate].
         */
        @JvmStatic
        fun LinkedHashMap<String, s1.e_2?>.filterRequiredKeys(predicate: (String) -> Boolean): ArrayList<String> {
            // Entries with a null value are dropped. The LinkedHashMap keeps the receiver's order,
            // so the result lists keys in the order they were inserted.
            val required = LinkedHashMap<String, s1.e_2?>()
            for ((key, value) in this) {
                if (value != null && !value.b && !value.c) {
                    required[key] = value
                }
            }
            val list = ArrayList<String>()
            for (key in required.keys) {
                if (predicate(key)) {
                    list.add(key)
                }
            }
            return list
        }

        @JvmStatic
        fun buildOptions(optionsBuilder: (s1.h0_2) -> Unit): s1.g0_2 {
            // The caller's lambda fills a fresh builder. Its b to e values and the four values of
            // its a object are then passed by position to s1.g0_2, with the fourth argument always
            // false.
            val builder = s1.h0_2()
            optionsBuilder(builder)
            val animations = builder.a
            return s1.g0_2(
                builder.b,
                builder.c,
                builder.d,
                false,
                builder.e,
                animations.a,
                animations.b,
                animations.c,
                animations.d
            )
        }

        @JvmStatic
        fun buildUserAgent(sdkName: String): String {
            // The manufacturer is added in front only when the model does not already start with
            // it. For example, manufacturer "maker" with model "Z1" gives "maker Z1", while model
            // "makerZ1" stays as it is.
            val adjModel = if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
                Build.MODEL
            }else{

                "${Build.MANUFACTURER} ${Build.MODEL}"
            }

            // Only the first character is title-cased, using Locale.US so the result does not
            // depend on the device locale. "maker Z1" becomes "Maker Z1".
            val cap = adjModel.replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.US)
                }else{
                    it.toString()
                }
            }

            // The version segment is a fixed literal. Only the SDK name, the device text and the
            // Android release vary.
            return "$sdkName/5.3.0.45003240 (${cap}; Android ${Build.VERSION.RELEASE})"
        }

        /**
         * Returns the raw value of a duration: nanoseconds shifted left by one, or, when the value
         * does not fit, milliseconds shifted left by one with the lowest bit set.
         */
        @JvmStatic
        fun toDuration(i: Int, unit: DurationUnit): Long =
            when {
                // Units up to and including SECONDS cannot overflow. For example, i = 5 in SECONDS
                // becomes 5_000_000_000 ns, shifted to 10_000_000_000 with the low bit clear. Even
                // Int.MAX_VALUE seconds, about 2.1e18 ns, still fits in a Long after the shift.
                unit <= DurationUnit.SECONDS -> {
                    val rawValue = i.toLong()
                    Extensions.convertDurationUnit(rawValue, unit, DurationUnit.NANOSECONDS) shl 1
                }
                else -> {
                    val rawValue = i.toLong()
                    // For MINUTES, HOURS and DAYS the limit is expressed in the caller's unit, so
                    // the range test is done before any multiplication that could overflow.
                    val maxNsInRange = Extensions.convertDurationUnit(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
                    if (rawValue in -maxNsInRange..maxNsInRange) {
                        // the range check guarantees conversion without overflow
                        Extensions.convertDurationUnit(rawValue, unit, DurationUnit.NANOSECONDS) shl 1
                    } else {
                        // Out-of-range values are rounded to milliseconds, clamped so the shift
                        // cannot overflow, and then tagged with the low bit. A value that comes
                        // out as 7 ms gives (7 shl 1) + 1 = 15.
                        val value = DurationUnit.MILLISECONDS.toTimeUnit().convert(rawValue, unit.toTimeUnit())
                        (value.coerceIn(-4611686018427387903L, 4611686018427387903L) shl 1) + 1L
                    }
                }
            }

        /**
         * Uses the system resources rather than a Context, so the result follows the default
         * display's density. For example, 16 at density 2.0 gives 32.
         */
        @JvmStatic
        fun dpToPx(value: Float): Float {
            val metrics = Resources.getSystem().displayMetrics
            return value * metrics.density
        }

        @JvmStatic
        fun Context.getDrawableCompat(drawable: Int): Drawable? =
            ResourceManagerInternal.get().getDrawable(this, drawable)

        /**
         * Returns PackageManager.PERMISSION_DENIED (-1),
         * PermissionChecker.PERMISSION_DENIED_APP_OP, or PermissionChecker.PERMISSION_GRANTED. The
         * result is granted only if both the platform permission check and the app-op check pass.
         */
        @JvmStatic
        fun checkAppPermission(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return PackageManager.PERMISSION_DENIED
            }
            // Permissions that have no app op mapped to them are settled by the platform check
            // alone.
            val op = AppOpsManagerCompat.permissionToOp(permission)
                ?: return PackageManager.PERMISSION_GRANTED
            if (packageName == null) {
                // When the context has no package name, the first package that shares this
                // process's uid is used. If no package is found, the result is denied.
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.isEmpty()) {
                    return PackageManager.PERMISSION_DENIED
                }
                packageName = packages[0]
            }
            val currentUid = Process.myUid()
            val currentPackageName = context.packageName
            // uid and currentUid both come from Process.myUid(), so the branch depends only on
            // whether the resolved package name matches the context's own.
            val opMode = if (currentUid == uid && Objects.equals(
                    currentPackageName,
                    packageName
                )
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    // On Android Q and later, the op is checked first for the calling uid and then
                    // for this uid with the context's op package. The second check runs only when
                    // the first one returns MODE_ALLOWED.
                    val mode = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName)
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        appOpsManager.checkOpNoThrow(op, uid, context.opPackageName)
                    }else{

                        mode
                    }
                }else{

                    // noteProxyOpNoThrow records the operation as well as checking it, unlike the
                    // checkOpNoThrow calls in the branch above.
                    context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(
                        op, packageName
                    )
                }
            }else{

                context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(
                    op, packageName
                )
            }
            // Any mode other than MODE_ALLOWED, including MODE_IGNORED and MODE_DEFAULT, is
            // reported as an app-op denial.
            return if (opMode != AppOpsManager.MODE_ALLOWED) {
                PermissionChecker.PERMISSION_DENIED_APP_OP
            }else{

                PermissionChecker.PERMISSION_GRANTED
            }
        }

        @JvmStatic
        fun applyHintText(view: View, outAttrs: EditorInfo, inputConnection: InputConnection?) {
            // Runs only when an input connection exists and the editor has not set a hint already.
            // Otherwise outAttrs is left untouched.
            if (inputConnection != null && outAttrs.hintText == null) {
                var parent: ViewParent? = view.parent
                // The nearest ancestor that implements WithHint supplies the hint. The walk stops
                // at the first parent that is not a View, such as the view root, without setting
                // anything.
                while (parent is View) {
                    if (parent is WithHint) {
                        outAttrs.hintText = parent.hint
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        /**
         * Creates a Preferences DataStore delegate with no migrations. It runs on an IO scope with
         * a SupervisorJob, so one failed child does not cancel the scope.
         */
        @JvmStatic
        fun createDataStore(
            name: String,
            cacheDir: ReplaceFileCorruptionHandler<Preferences>?
        ): ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name, cacheDir, { emptyList() }, CoroutineScope(Dispatchers.IO + SupervisorJob()))

        @JvmStatic
        fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
            // Stores the owner under the view-tree tag id, where lookups that use the same id will
            // find it.
            setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        @JvmStatic
        fun View.setSkeletonShape(shape: BoneShape?) {
            val foreground = this.foreground
            if (foreground is BoneDrawable) {
                // The properties are read while holding the drawable's lock, but the shape is
                // written after the lock is released.
                val properties = synchronized(foreground) {
                    foreground.controller.boneBuilder.boneProperties
                }
                properties.shape = shape
            } else {
                // addBoneLoader always leaves a BoneDrawable foreground, so this recursion runs at most
                // once more.
                addBoneLoader(true)
                setSkeletonShape(shape)
            }
        }

        @JvmStatic
        fun ConstraintLayout.setSkeletonShimmerRayColor(color: Int?) {
            val foreground = this.foreground
            if (foreground is ShadowDrawable) {
                val effect = foreground.state.shimmerRays
                effect.color = BoneFill(color ?: 0)
            } else {
                // This retry relies on addSkeletonLoader leaving a ShadowDrawable foreground. Otherwise
                // the recursion never ends.
                Extensions.addSkeletonLoader(this, true)
                setSkeletonShimmerRayColor(color)
            }
        }

        @JvmStatic
        fun ConstraintLayout.setSkeletonShimmerRayCount(value: Int?) {
            val foreground = this.foreground
            if (foreground is ShadowDrawable) {
                val effect = foreground.state.shimmerRays
                // A null value leaves the current count unchanged. A loader is still installed
                // first when none exists.
                if (value == null) return
                effect.count = value
            } else {
                Extensions.addSkeletonLoader(this, true)
                setSkeletonShimmerRayCount(value)
            }
        }

        @JvmStatic
        fun ConstraintLayout.setSkeletonShimmerRayInterpolator(value: Interpolator?) {
            val foreground = this.foreground
            if (foreground is ShadowDrawable) {
                // A null interpolator is stored as given and replaces any interpolator already
                // set.
                foreground.state.shimmerRays.interpolator = value
            } else {
                Extensions.addSkeletonLoader(this, true)
                setSkeletonShimmerRayInterpolator(value)
            }
        }

        @JvmStatic
        fun ConstraintLayout.setSkeletonShimmerRaySharedInterpolator(value: Boolean?) {
            val foreground = this.foreground
            if (foreground is ShadowDrawable) {
                // A null value falls back to true.
                foreground.state.shimmerRays.sharedInterpolator = value ?: true
            } else {
                Extensions.addSkeletonLoader(this, true)
                setSkeletonShimmerRaySharedInterpolator(value)
            }
        }

        @JvmStatic
        fun ConstraintLayout.setSkeletonShimmerRaySpeedMultiplier(value: Float?) {
            val foreground = this.foreground
            if (foreground is ShadowDrawable) {
                // The stored value is the inverse of the multiplier around 1
                foreground.state.shimmerRays.speed = 1f - (value ?: 1f) + 1f
            } else {
                Extensions.addSkeletonLoader(this, true)
                setSkeletonShimmerRaySpeedMultiplier(value)
            }
        }

        @JvmStatic
        fun ConstraintLayout.setSkeletonShimmerRayThicknessRatio(value: Float?) {
            val foreground = this.foreground
            if (foreground is ShadowDrawable) {
                // A null ratio falls back to 0.45.
                foreground.state.shimmerRays.thicknessRatio = value ?: 0.45f
            } else {
                Extensions.addSkeletonLoader(this, true)
                setSkeletonShimmerRayThicknessRatio(value)
            }
        }

        @JvmStatic
        fun ConstraintLayout.setSkeletonShimmerRayTilt(value: Float?) {
            val foreground = this.foreground
            if (foreground is ShadowDrawable) {
                // A null tilt falls back to -0.3.
                foreground.state.shimmerRays.tilt = value ?: -0.3f
            } else {
                Extensions.addSkeletonLoader(this, true)
                setSkeletonShimmerRayTilt(value)
            }
        }

        @JvmStatic
        fun getTransactionDispatcher(database: c2.l_2): CoroutineDispatcher {
            // The dispatcher is created from database.c on first use and cached in database.k
            // under the "TransactionDispatcher" key. Later calls return the same instance.
            val backingFields = database.k
            var dispatcher = backingFields["TransactionDispatcher"]
            if (dispatcher == null) {
                dispatcher = Extensions.asCoroutineDispatcher(database.c)
                backingFields["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as CoroutineDispatcher
        }

        /**
         * Synchronized on the companion, so a check and an update of the two cache fields cannot
         * interleave with another call.
         */
        @JvmStatic
        @Synchronized
        fun isInstantAppContext(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = isContext
                // The cached answer is reused only for the identical application context instance.
                // A different context forces a new lookup.
                if (cached != null && cachedContext === applicationContext) {
                    return cached
                }
            }
            isContext = null
            // From Android O, PackageManager answers the question directly. Before that, the
            // context counts as an instant app only if its class loader can load the instant-apps
            // runtime class.
            if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
                isContext = applicationContext.packageManager.isInstantApp
            }else{

                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    isContext = true
                } catch (e: ClassNotFoundException) {
                    isContext = false
                }
            }
            appContext = applicationContext
            return isContext as Boolean
        }

        /**
         * Collects only leaf views, depth first, in child order. Nested ViewGroups are recursed
         * into but are not added themselves.
         */
        @JvmStatic
        fun ConstraintLayout.descendantViews(): ArrayList<View> = ArrayList<View>().also {
            collectDescendants(
                this,
                null,
                it
            )
        }

        /**
         * Walks up the parents and returns the first one accepted by [predicate]. Without a
         * predicate the topmost view is returned.
         */
        @JvmStatic
        fun View.findParent(predicate: ((View) -> Boolean)? = null): ViewGroup? {
            // Only ancestors are tested. The receiver itself is never passed to the predicate.
            var view: View = this
            while (true) {
                // At the top of the tree, a null predicate returns the topmost view cast to
                // ViewGroup. That cast throws ClassCastException if the topmost view is not a
                // ViewGroup, for example a parentless plain view. With a predicate, reaching the
                // top returns null.
                val parent = view.parent as? ViewGroup
                    ?: return if (predicate == null) view as ViewGroup else null
                if (predicate != null && predicate(parent)) {
                    return parent
                }
                view = parent
            }
        }

        @JvmStatic
        fun collectDescendants(
            view: ViewGroup,
            predicate: ((View) -> Boolean)? = null,
            list: ArrayList<View>
        ) {
            var index = 0
            // childCount is read again on every pass, so the loop follows the count as it is at
            // each step.
            while (index < view.childCount) {
                // A null child at a valid index is reported as IndexOutOfBoundsException rather
                // than skipped.
                val child = view.getChildAt(index++) ?: throw IndexOutOfBoundsException()
                // The predicate applies only to leaf views. Every ViewGroup is descended into
                // whether or not it would match.
                if (child !is ViewGroup) {
                    if (predicate != null) {
                        if (predicate(child)) list.add(child)
                    } else list.add(child)
                } else collectDescendants(child, predicate, list)
            }
        }

        /**
         * Returns the `View`'s `id`. If the `id` is
         * [NO_ID][View.NO_ID] a new `id` will be created, set to the View and returned.
         */
        @JvmStatic
        fun View.generateId(): Int {
            val generatedId: Int
            if (id == View.NO_ID) {
                // generateViewId returns ids that do not clash with resource ids generated at
                // build time, and once assigned the id is kept by later calls.
                generatedId = View.generateViewId()
                id = generatedId
            } else {
                generatedId = id
            }
            return generatedId
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            // Requires both the content scheme and the MediaStore authority. Content URIs from any
            // other provider return false.
            return uri != null
                    && ContentResolver.SCHEME_CONTENT == uri.scheme
                    && android.provider.MediaStore.AUTHORITY == uri.authority
        }

        @JvmStatic
        fun logVerbose(msg: String?) {
            // Verbose output is off by default, because isLoggable allows only INFO and above
            // unless the tag's level is raised on the device.
            if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
                Log.v("InstallReferrerClient", msg)
            }
        }

        @JvmStatic
        fun logWarning(msg: String?) {
            // Warnings are printed under the default log level, since WARN is above the default
            // INFO threshold.
            if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
                Log.w("InstallReferrerClient", msg)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes. Only negative values throw, and the exception carries no message.
            if (value < 0) throw IllegalArgumentException()
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) throw NullPointerException(message)
        }

        @JvmStatic
        fun checkArgument(value: Boolean, message: String) {
            if (!value) throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun ensureViewId(view: View): Int = view.generateId()

        /**
         * Forwards to clampFloat, so both functions share the same rules about bound order.
         */
        @JvmStatic
        fun clamp(value: Float, min: Float, max: Float): Float = clampFloat(value, min, max)

        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            // The min test comes first, so if min is greater than max, a value below min returns
            // min. For example, value 5 with min 10 and max 0 returns 10. NaN fails both tests and
            // is returned unchanged.
            return if (value < min) {
                min
            }else if (value > max) {
                max
            }else{

                value
            }
        }

        @JvmStatic
        fun clampNullableFloat(
            value: Float,
            min: Float?,
            max: Float?
        ): Float {
            // A null bound means that side has no limit. With both bounds null, the value is
            // returned as it is.
            if (min == null && max == null) return value
            var newValue = value
            // Substituting value for a missing bound makes that comparison false, so only the
            // bound that is present can change the result. For example, value 3 with min null and
            // max 2 returns 2.
            if (newValue < (min ?: value)) {
                newValue = min ?: value
            }else if (newValue > (max ?: value) && max != null) {
                newValue = max
            }
            return newValue
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            // The same order as clampFloat: min is checked before max, so reversed bounds favor
            // min.
            return if (value < min) {
                min
            }else if (value > max) {
                max
            }else{

                value
            }
        }
    }
}
