/*
 * Maps each app store to its capitalized display name string.
 */
package ru.brametra.android.web.config

import androidx.annotation.Keep

@Keep
enum class Store(val storeName: String) {
    GOOGLE("Google"),
    HUAWEI("Huawei"),
}
