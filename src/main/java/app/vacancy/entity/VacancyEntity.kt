package app.vacancy.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * vacancyId is supplied by the caller, not generated, and it is also the key of the employer and
 * metro junctions.
 */
@Entity
/**
 * employerId is what Vacancy's reviews relation matches on. The trailing nullable fields may be
 * absent.
 */
data class VacancyEntity(
    @PrimaryKey
    val vacancyId: Long,
    val title: String,
    val text: String,
    val htmlText: String?,
    val currency: String,
    val salaryMonthly: Float,
    val hoursDaily: Int,
    val salaryMonthlyLabel: String,
    val salaryMonthlyUserLabel: String,
    val hoursLabel: String,
    val location: String,
    val months: Int,
    val experience: Int,
    val createdDate: String,
    val deleted: Boolean,
    val blocked: Boolean,
    val approved: Boolean,
    val isRemote: Boolean,
    val workplaceAddress: String?,
    val employerId: Long,

    val workingDaysLabel: String?,
    val langLabel: String?,
    val countVacancies: Int?,
    val countOffers: Int?,
    val countLabelVacancies: String?,
    val countLabelOffers: String?
)
