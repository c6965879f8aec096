/*
 * Converts a review DTO into a stored review entity, parsing both date strings with the app's
 * shared formatter and adding owner ids that the DTO lacks.
 */
@file:JvmName("ReviewDtoKt")

package ru.brametra.android.web.net.dto

import app.vacancy.entity.ReviewEntity
import app.config.AppConfig

fun ReviewDto.toEntity(userId: Long, employerId: Long): ReviewEntity {
    return ReviewEntity(
        id = id,
        offerId = offerId,
        rating = rating,
        text = text,
        createdAt = try {
            // A parse failure is printed and gives a null date, so one bad timestamp does not
            // abort the whole conversion.
            AppConfig.dateTimeFormat.value.parse(createdAt)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        },
        updatedAt = try {
            AppConfig.dateTimeFormat.value.parse(updatedAt)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        },
        userId = userId,
        employerId = employerId
    )
}
