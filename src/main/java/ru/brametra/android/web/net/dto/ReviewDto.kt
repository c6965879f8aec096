package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Review as received; dates stay raw strings until toEntity parses them.
 */
data class ReviewDto(
    @b_2("id")
    val id: Long,
    // id вакансии
    @b_2("offer_id")
    val offerId: Long,
    @b_2("rating")
    val rating: Int,
    // текст отзыва
    @b_2("text")
    val text: String?,
    // дата создания отзыва
    @b_2("createdAt")
    val createdAt: String,
    // дата обновления отзыва
    @b_2("updatedAt")
    val updatedAt: String,
    @b_2("user")
    val user: UserProfileDto,
)
