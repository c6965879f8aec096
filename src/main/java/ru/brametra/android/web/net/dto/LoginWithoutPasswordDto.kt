/*
 * Gson reads a passwordless-login JSON reply into a success flag, a delivery channel and a value
 * string.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class LoginWithoutPasswordDto(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("type")
    val type: LoginWithoutPasswordType,
    @SerializedName("value")
    val value: String
)
