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
    @JvmField
    val vacancyId: Long,
    @JvmField
    val title: String,
    @JvmField
    val text: String,
    @JvmField
    val htmlText: String?,
    @JvmField
    val currency: String,
    @JvmField
    val salaryMonthly: Float,
    @JvmField
    val hoursDaily: Int,
    @JvmField
    val salaryMonthlyLabel: String,
    @JvmField
    val salaryMonthlyUserLabel: String,
    @JvmField
    val hoursLabel: String,
    @JvmField
    val location: String,
    @JvmField
    val months: Int,
    @JvmField
    val experience: Int,
    @JvmField
    val createdDate: String,
    @JvmField
    val deleted: Boolean,
    @JvmField
    val blocked: Boolean,
    @JvmField
    val approved: Boolean,
    @JvmField
    val isRemote: Boolean,
    @JvmField
    val workplaceAddress: String?,
    @JvmField
    val employerId: Long,

    @JvmField

    val workingDaysLabel: String?,
    @JvmField
    val langLabel: String?,
    @JvmField
    val countVacancies: Int?,
    @JvmField
    val countOffers: Int?,
    @JvmField
    val countLabelVacancies: String?,
    @JvmField
    val countLabelOffers: String?
) {
    /**
     * The details binding reads these names as fields; the stored columns behind them, or none (null/false). The
     * employer's name comes with the employer (Vacancy sets it).
     */
    @JvmField val address: String? = workplaceAddress
    @JvmField val languages: String? = langLabel
    @JvmField val workingHours: String = hoursLabel
    @JvmField val workingDays: String? = workingDaysLabel
    @JvmField var employerName: String? = null
    @JvmField val jobType: String? = null
    @JvmField val salary: Float = salaryMonthly
    @JvmField val salaryLabel: String = salaryMonthlyLabel
    @JvmField val showRating: Boolean = false
}
