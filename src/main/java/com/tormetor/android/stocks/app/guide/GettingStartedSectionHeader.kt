/*
 * Holds a section header's title resource, its count of uncompleted steps, and its expanded and
 * enabled flags. Together with the id, these go to a Parcel as four ints and a string, and
 * createFromParcel reads them back in that order.
 */
package com.tormetor.android.stocks.app.guide

import android.os.Parcel
import android.os.Parcelable
import identity.Identifiable

data class GettingStartedSectionHeader(
    val title: Int,
    val uncompletedSteps: Int,
    val isExpanded: Boolean,
    val isEnabled: Boolean = true,
    override val id: String = title.toString()
) : Identifiable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(uncompletedSteps)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (isExpanded) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        // The id is written even when it is the default, so a custom id survives. With title 7,
        // the default id is "7".
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<GettingStartedSectionHeader> {
        override fun createFromParcel(parcel: Parcel): GettingStartedSectionHeader {
            return GettingStartedSectionHeader(
                title = parcel.readInt(),
                uncompletedSteps = parcel.readInt(),
                isExpanded = parcel.readInt() != 0,
                isEnabled = parcel.readInt() != 0,
                id = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GettingStartedSectionHeader?> {
            return arrayOfNulls(size)
        }
    }
}
