/*
 * Gson request body that carries a single email address under the JSON key email.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class EmailRequest(
    @SerializedName("email")
    val email: String,
)
