package app.vacancy.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * employerId is the column that Vacancy's employer relation reaches through
 * VacancyToEmployerEntity.
 */
@Entity
data class EmployerEntity(
    @PrimaryKey
    @JvmField
    val employerId: Long,
    @JvmField
    val name: String,
    @JvmField
    val logo: String?,
    @JvmField
    val rating: Int,
    @JvmField
    val isApproved: Boolean
) {
    /** The details binding reads these names as fields; the stored logo, or none (null/false/0). */
    @JvmField val city: String? = null
    @JvmField val showShare: Boolean = false
    @JvmField val vacancyCount: Int = 0
    @JvmField val logoUrl: String? = logo
}
