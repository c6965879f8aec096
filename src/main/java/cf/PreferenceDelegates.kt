/*
 * Re-exports app.util's preference delegates and key mappers under cf for the user store. It also
 * wraps the string preference factory as a call that takes the SharedPreferences.
 */
package cf

import android.content.SharedPreferences
import app.util.createStringPreference

/** app.util's preference delegates under the names the user store reads them by; keys are property names. */
typealias BooleanPreferenceDelegate = app.util.BooleanPreferenceDelegate
/**
 * Each Adapter alias is the matching key mapper type.
 */
typealias BooleanPreferenceAdapter = app.util.BooleanKeyMapper
typealias IntPreferenceDelegate = app.util.IntPreferenceDelegate
typealias IntPreferenceAdapter = app.util.IntKeyMapper
typealias LongPreferenceDelegate = app.util.LongPreferenceDelegate
typealias LongPreferenceAdapter = app.util.LongKeyMapper

object PreferenceDelegates {
    fun stringPreference(preferences: SharedPreferences) = preferences.createStringPreference()
}
