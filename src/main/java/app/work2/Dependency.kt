/*
 * Room entity linking a work spec to one prerequisite by id. The id pair is the key, and
 * prerequisite_id is indexed for lookups by prerequisite.
 */
package app.work2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["work_spec_id", "prerequisite_id"],
    indices = [
        Index(
            value = ["prerequisite_id"],
        ),
    ],
)
class Dependency(
    @JvmField
    @ColumnInfo(name = "work_spec_id")
    val workSpecId: String,
    @JvmField
    @ColumnInfo(name = "prerequisite_id")
    val prerequisiteId: String,
)
