package app.vacancy.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows each vacancy–employer pair only once. Both columns are indexed for
 * lookups from either side.
 */
@Entity(
    tableName = "VacancyToEmployer",
    primaryKeys = ["vacancyId", "employerId"]
)
data class VacancyToEmployerEntity(
    @ColumnInfo(name = "vacancyId", index = true)
    val vacancyId: Long,

    @ColumnInfo(name = "employerId", index = true)
    val employerId: Long,
)
