/*
 * Room access for vacancy-to-metro link rows; calling deleteById before insertAll for one vacancy
 * swaps out that vacancy's whole link set.
 */
package app.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.vacancy.entity.VacancyToMetroEntity

@Dao
interface EntityStore {
    /**
     * Both operations suspend.
     */
    @Query("DELETE FROM VacancyToMetroEntity where vacancyId=:id")
    suspend fun deleteById(id: Long)
    /**
     * A row whose key is already stored overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<VacancyToMetroEntity>)
}
