/*
 * Room loads a review row together with the user profile whose id matches its userId.
 */
package app.vacancy.entity

import androidx.room.Embedded
import androidx.room.Relation

data class Review(
    @Embedded
    @JvmField
    val reviewEntity: ReviewEntity,
    @Relation(parentColumn = "userId", entityColumn = "id")
    @JvmField
    val user: UserProfileEntity
)
