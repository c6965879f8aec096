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
)
