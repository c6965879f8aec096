package app.vacancy.entity

/**
 * id is the column the metro junction references through its id column and foreign key.
 */
data class MetroEntity(
    val id: Long,
    val stationName: String,
    val stationLine: String,
    val stationLineId: String,
    val stationColor: String,
    val stationCity: String
)
