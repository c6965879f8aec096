/*
 * Request body that carries a single phone number string under the JSON key phoneNumber.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class PhoneNumberRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
