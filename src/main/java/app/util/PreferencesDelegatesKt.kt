/*
 * Shared log tag and a factory for name-keyed string preference delegates.
 */
package app.util

import android.content.SharedPreferences

val logTag by lazy { "SharedPreferences" }

fun SharedPreferences.createStringPreference(): StringPreferenceDelegate {
    return StringPreferenceDelegate(this, null, StringKeyMapper)
}
