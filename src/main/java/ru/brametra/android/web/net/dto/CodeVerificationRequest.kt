/*
 * Gson body for code verification; type defaults to the SMS server string, code defaults to null.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName
import ru.brametra.android.web.config.CodeVerificationType

data class CodeVerificationRequest(
    @SerializedName("code") val code: String? = null,
    @SerializedName("type") val type: String = CodeVerificationType.SMS.serverTypeString
)
