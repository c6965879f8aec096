/*
 * Holds an offer's id and its integer status code as Gson reads them from JSON.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class OfferDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("status")
    val status: Int
)
