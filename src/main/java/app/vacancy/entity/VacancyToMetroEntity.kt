package app.vacancy.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Each station links to a vacancy only once. vacancyId is indexed separately because the key
 * starts with id.
 */
@Entity(
    tableName = "VacancyToMetroJunction",
    primaryKeys = ["id", "vacancyId"],
    indices = [Index(value = ["vacancyId"])],
    foreignKeys = [
        ForeignKey(
            entity = VacancyEntity::class,
            parentColumns = ["vacancyId"],
            childColumns = ["vacancyId"]
        ),ForeignKey(
            entity = MetroEntity::class,
            parentColumns = ["id"],
            childColumns = ["id"]
        )
    ],
)
/**
 * The column names must match Vacancy's junction: vacancyId for the vacancy, id for the station.
 */
data class VacancyToMetroEntity(
    val vacancyId: Long,
    val id: Long,
)
