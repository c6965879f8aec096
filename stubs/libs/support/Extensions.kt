// Stand-in for the merged helper class support.Extensions that app.skeleton.ViewUtils calls:
// the Bones library's ViewGroup.addSkeletonLoader (com.eudycontreras.boneslibrary, not served here;
// it leaves the app's copy, app.shadow.ShadowDrawable, as the view's foreground), Kotlin's internal
// duration-unit conversion and kotlinx's Executor.asCoroutineDispatcher.
package support

import android.view.ViewGroup
import app.shadow.ShadowDrawable
import java.util.concurrent.Executor
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.asCoroutineDispatcher

object Extensions {
    @JvmStatic
    fun addSkeletonLoader(view: ViewGroup, enabled: Boolean?): ShadowDrawable {
        (view.foreground as? ShadowDrawable)?.let { return it }
        val drawable = ShadowDrawable()
        drawable.foreground = view.foreground
        drawable.host = view
        view.foreground = drawable
        return drawable
    }

    @JvmStatic
    fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    @JvmStatic
    fun asCoroutineDispatcher(executor: Executor) = executor.asCoroutineDispatcher()
}
