/*
 * Gson model of an employer. Logo and lastReviews are nullable, and the JSON key approved maps to
 * isApproved.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class EmployerDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("approved")
    val isApproved: Boolean,
    @SerializedName("lastReviews")
    val lastReviews: List<ReviewDto>?,
)
