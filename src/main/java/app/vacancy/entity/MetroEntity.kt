package app.vacancy.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is the column the metro junction references through its id column.
 */
@Entity
data class MetroEntity(
    @PrimaryKey val id: Long,
    val stationName: String,
    val stationLine: String,
    val stationLineId: String,
    val stationColor: String,
    val stationCity: String
)
