/*
 * Room insert for one vacancy-to-employer link, replacing a stored row with the same key; the call
 * suspends.
 */
package app.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.vacancy.entity.VacancyToEmployerEntity

@Dao
interface StateCollector {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun collect(state: VacancyToEmployerEntity)
}
