/*
 * Gson model of a login result: code and status are non-null ints, while name, message, user and
 * type may be null.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class LoginDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("user")
    val user: UserDto?,
    @SerializedName("type")
    val type: String?,
)
