/*
 * Request body for checking a passwordless-login code, where only username must be given and the
 * other fields fall back to defaults.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName
import ru.brametra.android.web.config.CodeVerificationType

/**
 * type defaults to the SMS server string from CodeVerificationType, and the deviceId property is
 * written under the JSON key deviceName.
 */
data class LoginWithoutPasswordVerificationRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("type")
    val type: String = CodeVerificationType.SMS.serverTypeString,
    @SerializedName("deviceName")
    val deviceId: String? = null
)
