/*
 * Request body naming the user, an optional verification code and the verification channel, which
 * defaults to the SMS type's server string.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

import ru.brametra.android.web.config.CodeVerificationType

data class RecoverPasswordCodeVerificationRequest(
    @SerializedName("username") val userName: String,
    @SerializedName("code") val code: String? = null,
    @SerializedName("type") val type: String = CodeVerificationType.SMS.serverTypeString
)
