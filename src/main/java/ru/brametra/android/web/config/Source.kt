/*
 * Names the two push-message sources, HMS and Firebase, as lowercase strings.
 */
package ru.brametra.android.web.config

import androidx.annotation.Keep

@Keep
enum class Source(val sourceName: String) {
    HMS("hms"),
    FIREBASE("firebase"),
}
