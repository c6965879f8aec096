/*
 * Persists a WebViewModel.MediaSource choice in SharedPreferences as an integer code, where MIC is
 * 0 and FILE_CHOOSER is 1. Reading maps the stored code back and gives null for a missing key,
 * while writing null removes the key.
 */
package app.util

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import kotlin.reflect.KProperty
import ru.brametra.android.web.config.VerificationType
import ru.brametra.android.web.ui.web.WebViewModel
import ru.brametra.android.web.ui.web.WebViewModel.MediaSource

class MediaSourcePreferenceDelegate(private val preferences: SharedPreferences,
                                    private val keyMapper: (KProperty<*>) -> String) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>) =
        preferences.run {
            keyMapper(property).let {
                if (contains(it)) {
                    // Any code other than 0 or 1, such as 5, reads as null instead of failing.
                    when (getInt(it, VerificationType.values().size)) {
                        0 -> WebViewModel.MediaSource.MIC
                        1 -> WebViewModel.MediaSource.FILE_CHOOSER
                        else -> null
                    }
                } else {
                    null
                }
            }
        }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: MediaSource?) {
        // Logs every assignment under the shared logTag.
        Log.d(logTag, "setValue: $value")
        preferences.edit(commit = true) {
            val key = keyMapper(property)
            value
                ?.let {
                    // Keep these codes matching the read mapping above so a saved choice
                    // round-trips; the when lists every MediaSource value.
                    when (it) {
                        MediaSource.MIC -> 0
                        MediaSource.FILE_CHOOSER -> 1
                    }.let { putInt(key, it) }
                }
                ?: remove(key)
        }
    }
}
