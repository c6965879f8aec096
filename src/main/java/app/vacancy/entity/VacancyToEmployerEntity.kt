package app.vacancy.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows each vacancy–employer pair only once.
 */
@Entity(
    primaryKeys = ["vacancyId", "employerId"]
)
data class VacancyToEmployerEntity(
    @ColumnInfo(name = "vacancyId")
    @JvmField
    val vacancyId: Long,

    @ColumnInfo(name = "employerId")
    @JvmField
    val employerId: Long,
)
