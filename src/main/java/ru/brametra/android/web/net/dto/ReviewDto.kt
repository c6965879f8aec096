/*
 * Holds one review as read from JSON, with both timestamps kept as raw strings and the author
 * nested as a full user profile.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class ReviewDto(
    @SerializedName("id")
    val id: Long,
    // id вакансии
    @SerializedName("offer_id")
    val offerId: Long,
    @SerializedName("rating")
    val rating: Int,
    // текст отзыва
    @SerializedName("text")
    val text: String?,
    // дата создания отзыва
    @SerializedName("createdAt")
    val createdAt: String,
    // дата обновления отзыва
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("user")
    val user: UserProfileDto,
)
