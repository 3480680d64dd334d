/*
 * Room row for the Preference table: a unique string key mapped to a nullable long value.
 */
package app.work2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Preference")
data class Preference(
    @JvmField
    @PrimaryKey
    @ColumnInfo(name = "key")
    val key: String,
    @JvmField
    @ColumnInfo(name = "long_value")
    val value: Long?,
)
