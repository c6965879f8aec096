/*
 * Pairs each device platform with the lowercase name string it carries.
 */
package ru.brametra.android.web.config

import androidx.annotation.Keep

@Keep
enum class DeviceType(val deviceName: String) {
    ANDROID("android"),
    HARMONY_OS("harmony_os"),
}
