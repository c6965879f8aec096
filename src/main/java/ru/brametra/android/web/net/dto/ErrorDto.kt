/*
 * Gson model of one server error; each field is nullable, so an absent key reads as null.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class ErrorDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("errors")
    val errors: List<String>?,
    @SerializedName("message")
    val message: String?
)
