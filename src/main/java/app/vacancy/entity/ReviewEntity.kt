/*
 * A stored review whose id Room does not generate; Vacancy collects reviews by employerId, and
 * Review finds the author through userId.
 */
package app.vacancy.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity
data class ReviewEntity(
    @PrimaryKey
    @JvmField
    val id: Long,
    @JvmField
    val offerId: Long,
    @JvmField
    val rating: Int,
    @JvmField
    val text: String?,
    @JvmField
    val createdAt: Date?,
    @JvmField
    val updatedAt: Date?,
    @JvmField
    val userId: Long,
    @JvmField
    val employerId: Long
)
