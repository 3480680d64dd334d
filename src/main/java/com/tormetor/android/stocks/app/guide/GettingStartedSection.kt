/*
 * Groups a section header with its ordered step items and flattens both into a Parcel and back.
 * The header's fields come first, then the item count, then each item. createFromParcel reads them
 * in that same order, so changing one side without the other shifts every later read.
 */
package com.tormetor.android.stocks.app.guide

import android.os.Parcel
import android.os.Parcelable

data class GettingStartedSection(
    val header: GettingStartedSectionHeader,
    val items: List<GettingStartedStepContract>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        header.writeToParcel(dest, flags)
        // The item count is written ahead of the items themselves
        dest.writeInt(items.size)
        for (item in items) {
            // writeParcelable records each item's class name before its fields. That is how
            // readParcelable later finds the matching CREATOR, so Normal and Variant items can
            // share one list.
            dest.writeParcelable(item, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GettingStartedSection> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GettingStartedSection {
            val header = GettingStartedSectionHeader.createFromParcel(parcel)
            val size = parcel.readInt()
            val items = ArrayList<GettingStartedStepContract?>(size)
            repeat(size) {
                items.add(
                    parcel.readParcelable<GettingStartedStepContract>(
                        GettingStartedSection::class.java.classLoader
                    )
                )
            }
            return GettingStartedSection(
                header = header,
                items = items as List<GettingStartedStepContract>
            )
        }

        override fun newArray(size: Int): Array<GettingStartedSection?> {
            return arrayOfNulls(size)
        }
    }
}
