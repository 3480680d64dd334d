/*
 * Keeps the new-badge records in the LocalNewBadge table through Room, with a lookup by id, a wipe
 * and inserts. Each suspend call runs its work through CoroutinesRoom.execute. The writes also
 * take a transaction on db, so a wipe or a batch insert is committed as a whole or rolled back.
 * The prepared insert and delete statements are built once per DAO and reused on each call.
 */
package newbadge

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.tasks2.NewBadgeDao
import badge.LocalNewBadge

/** [NewBadgeDao] written out on Room's runtime, as its annotation processor would. */
@Suppress("ktlint:standard:class-naming")
class NewBadgeDao_Impl(
    val db: RoomDatabase,
) : NewBadgeDao {
    private val insertionAdapter =
        object : EntityInsertionAdapter<LocalNewBadge>(db) {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `LocalNewBadge` (`id`,`seen`) VALUES (?,?)"

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: LocalNewBadge,
            ) {
                statement.bindString(1, entity.id)
                // SQLite has no boolean type, so seen is stored as 1 or 0, and getBadge reads any
                // nonzero value as true.
                statement.bindLong(2, if (entity.seen) 1L else 0L)
            }
        }

    private val deleteAllStatement =
        object : SharedSQLiteStatement(db) {
            override fun createQuery(): String = "DELETE FROM LocalNewBadge"
        }

    override suspend fun getBadge(id: String?): LocalNewBadge? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalNewBadge WHERE id = ?", 1)
        // A null id binds SQL NULL, which "id = ?" never matches.
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        // false means the read runs without a transaction. The cursor and the pooled query are
        // released in finally, even when reading throws.
        return CoroutinesRoom.execute(db, false, CancellationSignal()) {
            val cursor = query(db, statement, false, null)
            try {
                // Only the first matching row is read. With no match the result is null.
                if (cursor.moveToFirst()) {
                    LocalNewBadge(
                        cursor.getString(getColumnIndexOrThrow(cursor, "id")),
                        cursor.getInt(getColumnIndexOrThrow(cursor, "seen")) != 0,
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                statement.release()
            }
        }
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true) {
            // The shared statement is returned in the outer finally, so it goes back even when the
            // delete or the transaction throws.
            val statement = deleteAllStatement.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteAllStatement.release(statement)
            }
        }
    }

    override suspend fun insertAll(badges: List<LocalNewBadge>) {
        CoroutinesRoom.execute(db, true) {
            db.beginTransaction()
            try {
                // The adapter binds and runs its insert once per badge. An empty list inserts
                // nothing but still commits the transaction.
                insertionAdapter.insert(badges)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * A single badge goes through the batch path as a one-element list.
     */
    override suspend fun insert(badge: LocalNewBadge) = insertAll(listOf(badge))
}
