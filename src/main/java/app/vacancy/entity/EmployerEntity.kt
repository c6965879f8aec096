package app.vacancy.entity

/**
 * employerId is the column that Vacancy's employer relation matches against
 * VacancyEntity.employerId.
 */
data class EmployerEntity(
    val employerId: Long,
    val name: String,
    val logo: String?,
    val rating: Int,
    val isApproved: Boolean
)
