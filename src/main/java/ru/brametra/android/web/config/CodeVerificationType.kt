/*
 * Maps each code-delivery channel to the string the server expects.
 */
package ru.brametra.android.web.config

import androidx.annotation.Keep

@Keep
enum class CodeVerificationType(val serverTypeString: String) {
    SMS("sms"),
    WHATSAPP("whatsapp"),
    EMAIL("email"),
}
