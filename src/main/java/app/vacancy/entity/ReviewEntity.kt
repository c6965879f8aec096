package app.vacancy.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

/**
 * java.util.Date has no built-in Room column type, so storing these dates needs a type converter.
 */
@Entity
data class ReviewEntity(
    @PrimaryKey val id: Long,
    val offerId: Long,
    val rating: Int,
    val text: String?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val userId: Long,
    val employerId: Long
)
