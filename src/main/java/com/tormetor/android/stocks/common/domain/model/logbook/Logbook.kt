/*
 * Holds the list of logbook entries, stored in serialized form under the key logbookEntry. It
 * writes them to a Parcel as a count followed by each entry.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.SerialName

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Logbook(
    @SerialName("logbookEntry") val logbookEntries: List<LogbookEntry>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count goes first so a reader knows how many entries follow; an empty list writes
        // only 0.
        writeInt(logbookEntries.size)
        logbookEntries.forEach { writeParcelable(it, flags) }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Logbook> = LogbookEntryCreator(16)
    }
}
