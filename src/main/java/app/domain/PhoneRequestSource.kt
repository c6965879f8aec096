package app.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.vacancy.entity.EmployerEntity

/**
 * Stores the employer, replacing one with the same id.
 */
@Dao
interface PhoneRequestSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun fetch(employer: EmployerEntity)
}
