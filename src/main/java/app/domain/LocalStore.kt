/*
 * Room access to vacancies, where reads come back as Flows that emit again whenever the table
 * changes and writes replace rows with the same key.
 */
package app.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.vacancy.entity.Vacancy
import app.vacancy.entity.VacancyEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LocalStore {
    @Transaction
    @Query("SELECT * FROM VacancyEntity")
    fun getAll(): Flow<List<Vacancy>>
    /**
     * This method does not suspend, so it runs on the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(items: List<VacancyEntity>)

    /**
     * At most one row matches the id.
     */
    @Transaction
    @Query("SELECT * FROM VacancyEntity WHERE vacancyId=:itemId LIMIT 1")
    fun findById(itemId: Long): Flow<Vacancy>

}
