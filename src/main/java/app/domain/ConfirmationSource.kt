package app.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.vacancy.entity.UserProfileEntity

@Dao
interface ConfirmationSource {
    /**
     * Suspends; stores the profile, replacing one with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun confirm(userProfileEntity: UserProfileEntity)
}
