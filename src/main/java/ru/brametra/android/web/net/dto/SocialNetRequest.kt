/*
 * Request body for a social sign-in; clientId defaults to "google", and deviceId is sent under the
 * JSON key "deviceName".
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class SocialNetRequest(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("idToken")
    val idToken: String? = null,
    @SerializedName("clientId")
    val clientId: String = "google",
    @SerializedName("deviceName")
    val deviceId: String?
)
