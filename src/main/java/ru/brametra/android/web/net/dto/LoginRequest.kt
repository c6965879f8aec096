/*
 * Gson login request body; login is sent as username, and codeVerificationType as type.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field except login defaults to null, so a caller can pass only login.
 */
data class LoginRequest(
    @SerializedName("username")
    val login: String,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("deviceName")
    val deviceId: String? = null,
    @SerializedName("type")
    val codeVerificationType: String? = null,
)
