/*
 * Holds one error reply from the server, and every field is nullable, so any key may be absent.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class SingleErrorDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: String?
)
