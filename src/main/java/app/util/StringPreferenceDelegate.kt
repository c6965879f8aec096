/*
 * Stores a String property in SharedPreferences under a key derived from the property, and returns
 * defaultValue when the key is absent.
 */
package app.util

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class StringPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val defaultValue: String? = null,
    private val keyMapper: (KProperty<*>) -> String
) {

    operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.getString(keyMapper(property), defaultValue)
    }

    /**
     * Putting null removes the key, so the next read gives defaultValue again.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        preferences.edit(commit = true) {
            putString(keyMapper(property), value)
        }
    }
}
