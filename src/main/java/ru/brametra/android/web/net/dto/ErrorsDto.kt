/*
 * Gson wrapper that holds a list of ErrorDto under the JSON key errors.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class ErrorsDto(
    @SerializedName("errors")
    val errors: List<ErrorDto>
)
