/*
 * Lists the channels a passwordless login can use, and each @SerializedName lets Gson match the
 * JSON string to its constant.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

enum class LoginWithoutPasswordType(val value: String) {
    @SerializedName("email")
    EMAIL("email"),

    @SerializedName("sms")
    SMS("sms"),

    @SerializedName("whatsapp")
    WHATS_APP("whatsapp");
}
