/*
 * Gson request body for token login; deviceId is sent as deviceName, and type is optional.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class LoginByTokenRequestDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("deviceName")
    val deviceId: String?,
    @SerializedName("type")
    val type: String?,
)
