/*
 * Three verification flows, each stored as a fixed int from 0 to 2 by toPreferenceInt.
 */
package ru.brametra.android.web.config

import androidx.annotation.Keep

@Keep
enum class VerificationType {

    REGISTRATION,
    PASSWORD_RECOVERY,
    ONE_TIME_PASSWORD;

    fun toPreferenceInt() = when (this) {
        REGISTRATION -> 0
        PASSWORD_RECOVERY -> 1
        ONE_TIME_PASSWORD -> 2
    }
}
