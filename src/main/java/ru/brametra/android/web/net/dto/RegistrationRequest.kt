/*
 * Registration request body: password is sent under "newPassword", deviceId under "deviceName",
 * and scenario defaults to "without_password" when the caller gives none.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class RegistrationRequest(
    @SerializedName("email") val email: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("newPassword") val password: String?,
    @SerializedName("deviceName") val deviceId: String?,
    @SerializedName("scenario") val scenario: String = "without_password"
)
