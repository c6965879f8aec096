/*
 * Asks to restore the password for the given username and sends the verification type, which is
 * SMS by default.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

import ru.brametra.android.web.config.CodeVerificationType

data class RestorePassword(
    @SerializedName("username") val userName: String,
    @SerializedName("type") val type: String = CodeVerificationType.SMS.serverTypeString
)
