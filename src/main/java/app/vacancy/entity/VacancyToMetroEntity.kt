package app.vacancy.entity

import androidx.room.Entity

/**
 * Each station links to a vacancy only once.
 */
@Entity(
    primaryKeys = ["vacancyId", "id"],
)
/**
 * The column names must match Vacancy's junction: vacancyId for the vacancy, id for the station.
 */
data class VacancyToMetroEntity(
    @JvmField
    val vacancyId: Long,
    @JvmField
    val id: Long,
)
