package app.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.vacancy.entity.ReviewEntity

@Dao
interface StatusSource {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun send(review: ReviewEntity)
}
