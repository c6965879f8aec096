/*
 * Response to a password restore: a success flag, a type string and an optional value.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class RestorePasswordDto(
    @SerializedName("success") val success: Boolean,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String?
)
