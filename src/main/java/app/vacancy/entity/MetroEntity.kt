package app.vacancy.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is the column the metro junction references through its id column.
 */
@Entity
data class MetroEntity(
    @PrimaryKey
    @JvmField
    val id: Long,
    @JvmField
    val stationName: String,
    @JvmField
    val stationLine: String,
    @JvmField
    val stationLineId: String,
    @JvmField
    val stationColor: String,
    @JvmField
    val stationCity: String
)
