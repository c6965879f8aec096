package ru.brametra.android.web.net.dto

import p9.SerializedName

/**
 * Every field is nullable, so any one may be absent from an error body.
 */
data class ErrorDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("errors")
    val errors: List<String>?,
    @SerializedName("message")
    val message: String?
)
