/*
 * Holds a list of logbook entries that may contain nulls, mapped by Gson from the JSON key
 * logbookEntry. It parcels the list as a count followed by a presence flag for each entry.
 */
package com.tormetor.android.stocks.domain.model.logbook

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class Logbook(
    @JsonName("logbookEntry")
    val logbookEntries: List<LogbookEntry?>
) : Parcelable {

    /**
     * Returns a new Logbook through the data-class copy and leaves the receiver unchanged.
     */
    fun copyWithEntries(logbookEntry: List<LogbookEntry?>): Logbook {
        return copy(logbookEntries = logbookEntry)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size comes first, then each entry as 0 for null, or as 1 followed by its fields, so
        // [a, null] becomes 2, 1, a's fields, 0.
        dest.writeInt(logbookEntries.size)
        val entries = logbookEntries.iterator()
        while (entries.hasNext()) {
            val logbookEntry = entries.next() as LogbookEntry?
            if (logbookEntry == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                logbookEntry.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Logbook> = object : Parcelable.Creator<Logbook> {
            override fun createFromParcel(source: Parcel): Logbook {
                val count = source.readInt()
                val list = ArrayList<LogbookEntry?>(count)
                repeat(times = count) {
                    // The presence flag decides whether an entry is read, and null slots are kept
                    // so that indexes match the written list.
                    val logbookEntry = if (source.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<LogbookEntry>().createFromParcel(source)
                    }
                    list.add(logbookEntry)
                }
                return Logbook(logbookEntries = list)
            }

            override fun newArray(size: Int): Array<Logbook?> {
                return arrayOfNulls(size)
            }
        }
    }
}
