/*
 * Room row assigning a system id to one generation of a work spec, with generation defaulting to
 * 0. Each work spec and generation pair has one row, and rows are deleted along with their
 * WorkSpec parent.
 */
package app.work2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "SystemIdInfo",
    primaryKeys = ["work_spec_id", "generation"],
    foreignKeys = [
        ForeignKey(
            entity = WorkSpec::class,
            parentColumns = ["id"],
            childColumns = ["work_spec_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class SystemIdInfo(
    @JvmField
    @ColumnInfo(name = "work_spec_id")
    val workSpecId: String,
    @JvmField
    @ColumnInfo(defaultValue = "0")
    val generation: Int,
    @JvmField
    @ColumnInfo(name = "system_id")
    val systemId: Int,
)
