package app.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.vacancy.entity.MetroEntity

@Dao
interface ItemListSource {
    /**
     * Stores the whole list in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun submit(items: List<MetroEntity>)
}
