/*
 * Request body that sends an offer's id and integer status together with a vacancy id.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class OfferRequest(
    @SerializedName("id")
    val id: Long,
    @SerializedName("status")
    val status: Int,
    @SerializedName("vacancyId")
    val vacancyId: Long
)
