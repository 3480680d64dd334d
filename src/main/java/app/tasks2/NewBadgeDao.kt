package app.tasks2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import badge.LocalNewBadge

/** The "new" flags of the deposit methods, one row per badge id. */
@Dao
interface NewBadgeDao {
    @Query("SELECT * FROM LocalNewBadge WHERE id = ?")
    suspend fun getBadge(id: String?): LocalNewBadge?

    @Query("DELETE FROM LocalNewBadge")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(badges: List<LocalNewBadge>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(badge: LocalNewBadge)
}
