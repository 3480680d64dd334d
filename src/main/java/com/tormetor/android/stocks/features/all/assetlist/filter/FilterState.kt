/*
 * Writes the expanded map to a Parcel and reads it back in the same order. The format is the entry
 * count, followed by each key as a string and its flag as an int. For example, {"a": true} writes
 * 1, "a", 1.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterState(
    val expandedMap: Map<String, Boolean>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(expandedMap.size)
        expandedMap.forEach { (key, value) ->
            out.writeString(key)
            out.writeInt(if (value) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterState> {
        override fun createFromParcel(parcel: Parcel): FilterState {
            val size = parcel.readInt()

            return FilterState(expandedMap = (0 until size).associate {
                // A null key is read as the empty string, and any nonzero int is read as true.
                parcel.readString().orEmpty() to (parcel.readInt() != 0)
            })
        }

        override fun newArray(size: Int): Array<FilterState?> = arrayOfNulls(size)
    }
}
