/*
 * A stored user profile, keyed by an id that Room does not generate because autoGenerate is not
 * set; Review attaches a profile by matching a review's userId to this id.
 */
package app.vacancy.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

/**
 * Non-null columns must hold a value on every row, so only avatar, start, rating, birthDate and
 * desiredPosition may be absent.
 */
@Entity
data class UserProfileEntity(
    @PrimaryKey
    @JvmField
    val id: Long,
    @JvmField
    val firstName: String,
    @JvmField
    val middleName: String,
    @JvmField
    val lastName: String,
    @JvmField
    val phoneNumber: String,
    @JvmField
    val email: String,
    @JvmField
    val avatar: String?,
    @JvmField
    val resume: String,
    @JvmField
    val status: Int,
    @JvmField
    val start: String?,
    @JvmField
    val source: String,
    @JvmField
    val test: Boolean,
    @JvmField
    val gender: Int,
    @JvmField
    val experience: Int,
    @JvmField
    val salaryMonthly: Float,
    @JvmField
    val currency: String,
    @JvmField
    val hoursDaily: Int,
    @JvmField
    val isVisible: Boolean,
    @JvmField
    val rating: Int?,
    @JvmField
    val birthDate: Date?,
    @JvmField
    val workFormat: Int,
    @JvmField
    val desiredPosition: String?,
    @JvmField
    val isAutoOfferEnabled: Boolean

)
