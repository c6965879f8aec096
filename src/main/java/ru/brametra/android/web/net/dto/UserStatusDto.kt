/*
 * Wraps a single user status code read from the JSON key "status".
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class UserStatusDto(
    @SerializedName("status")
    val status: Int
)
