/*
 * Stores a nullable Int property in SharedPreferences, where an absent key means null and
 * assigning null deletes the key.
 */
package app.util

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty
import ru.brametra.android.web.config.VerificationType

class IntPreferenceDelegate(private val preferences: SharedPreferences,
                            private val keyMapper: (KProperty<*>) -> String) {

    operator fun getValue(thisRef: Any, property: KProperty<*>) =
        preferences.run {
            keyMapper(property).let {
                // Checking contains first makes an absent key read as null rather than as the
                // getInt fallback.
                if (contains(it)) {
                    getInt(it, VerificationType.values().size)
                } else {
                    null
                }
            }
        }

    /**
     * putInt returns the editor, so remove runs only for a null value; commit = true writes
     * synchronously.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        preferences.edit(commit = true) {
            value
                ?.let { putInt(keyMapper(property), it) }
                ?: remove(keyMapper(property))
        }
    }
}
