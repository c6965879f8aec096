package app.vacancy.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * employerId is the column that Vacancy's employer relation reaches through
 * VacancyToEmployerEntity.
 */
@Entity
data class EmployerEntity(
    @PrimaryKey val employerId: Long,
    val name: String,
    val logo: String?,
    val rating: Int,
    val isApproved: Boolean
)
