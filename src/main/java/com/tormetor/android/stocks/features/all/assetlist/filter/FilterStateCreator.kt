/*
 * Rebuilds a FilterState from a Parcel laid out as an entry count followed by that many key and
 * int flag pairs, keeping their order in a LinkedHashMap.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

class FilterStateCreator : Parcelable.Creator<FilterState> {
    override fun createFromParcel(parcel: Parcel): FilterState {
        val size = parcel.readInt()
        return LinkedHashMap<String, Boolean>(size).apply {
            repeat(size) {
                // Any nonzero int reads as true; a null key throws.
                put(parcel.readString()!!, parcel.readInt() != 0)
            }
        }.let(::FilterState)
    }

    override fun newArray(size: Int): Array<FilterState?> = arrayOfNulls(size)
}
