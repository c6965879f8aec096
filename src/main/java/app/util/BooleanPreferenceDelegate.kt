/*
 * Stores a Boolean property in SharedPreferences under the key the mapper derives from the
 * property, and writes synchronously.
 */
package app.util

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class BooleanPreferenceDelegate(private val preferences: SharedPreferences,
                                private val keyMapper: (KProperty<*>) -> String) {

    /**
     * A missing key reads as false.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>) =
        preferences.getBoolean(keyMapper(property), false)

    /**
     * A null value throws NullPointerException inside the edit block, before the commit runs.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
        preferences.edit(commit = true) {
            putBoolean(keyMapper(property), value!!)
        }
    }
}
