/*
 * Stores a nullable Long property in SharedPreferences: a missing key reads as null and assigning
 * null deletes the key.
 */
package app.util

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class LongPreferenceDelegate(private val preferences: SharedPreferences,
                             private val keyMapper: (KProperty<*>) -> String) {

    operator fun getValue(thisRef: Any, property: KProperty<*>) =
        preferences.run {
            keyMapper(property).let {
                // An absent key yields null here instead of the -1 default.
                if (contains(it)) {
                    getLong(it, -1)
                } else {
                    null
                }
            }
        }

    /**
     * putLong returns the editor, so the remove branch runs only when value is null; the commit is
     * synchronous.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) {
        preferences.edit(commit = true) {
            value
                ?.let { putLong(keyMapper(property), it) }
                ?: remove(keyMapper(property))
        }
    }
}
