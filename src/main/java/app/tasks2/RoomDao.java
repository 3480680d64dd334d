/*
 * Holds a Room database and three statement adapters built against it, each given this DAO, the
 * database and an integer code.
 */
package app.tasks2;

import androidx.room.RoomDatabase;

import app.work2.DeletionAdapter;
import app.work2.InsertionAdapter;
import app.work2.UpdateAdapter;

public final class RoomDao implements NewBadgeDao {
    /**
     * Read directly by TaskCallable type 0, which calls methods on it around the update statement.
     */
    public final RoomDatabase database;
    public final DeletionAdapter deletionAdapter;
    public final UpdateAdapter updateAdapter;
    public final InsertionAdapter insertionAdapter;

    public RoomDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new InsertionAdapter(this, this.database, 7);
        this.deletionAdapter = new DeletionAdapter(this, this.database, 1);
        this.updateAdapter = new UpdateAdapter(this, this.database, 1);
    }

}
