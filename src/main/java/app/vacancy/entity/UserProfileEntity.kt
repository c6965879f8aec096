package app.vacancy.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

/**
 * Non-null fields such as middleName and resume must always be supplied. Only the fields typed
 * nullable may be missing.
 */
@Entity
data class UserProfileEntity(
    @PrimaryKey val id: Long,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val avatar: String?,
    val resume: String,
    val status: Int,
    val start: String?,
    val source: String,
    val test: Boolean,
    val gender: Int,
    val experience: Int,
    val salaryMonthly: Float,
    val currency: String,
    val hoursDaily: Int,
    val isVisible: Boolean,
    val rating: Int?,
    val birthDate: Date?,
    val workFormat: Int,
    val desiredPosition: String?,
    val isAutoOfferEnabled: Boolean

)
