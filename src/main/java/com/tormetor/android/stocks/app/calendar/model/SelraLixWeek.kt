/*
 * Represents one calendar week, with its labels and its ex-dividend and earnings days, and carries
 * it across a Parcel by hand. writeToParcel emits the id, the isThisWeek flag as an int, both
 * labels as Parcelables, and then each list as a count followed by each element's own
 * writeToParcel output. The private creator reads the same fields in the same order, so any change
 * to one side must be mirrored in the other. CREATOR is a JvmField so that Android's Parcelable
 * machinery can find it as a static field.
 */
package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.BoxedString
import identity.Identifiable

data class SelraLixWeek(
    override val id: String,
    val isThisWeek: Boolean,
    val dateRangeLabel: BoxedString,
    val weekLabel: BoxedString,
    val exDividendDays: List<SelraLixExDividendsDay> = emptyList(),
    val earningsDays: List<SelraLixEarningsDay> = emptyList()
) : Identifiable, Parcelable {
    private class SelraLixWeekCreator : Creator<SelraLixWeek> {
        override fun createFromParcel(source: Parcel): SelraLixWeek {
            val id = source.readString()!!
            // Any non-zero int reads as true; writeToParcel only writes 1 or 0.
            val isThisWeek = source.readInt() != 0
            val dateRangeLabel =
                source.readParcelable<BoxedString>(SelraLixWeek::class.java.classLoader)!!
            val weekLabel =
                source.readParcelable<BoxedString>(SelraLixWeek::class.java.classLoader)!!
            // Lists are stored as a size followed by the unwrapped elements
            val exDividendDaysCount = source.readInt()
            val exDividendDays = ArrayList<SelraLixExDividendsDay>(exDividendDaysCount)
            var exDividendIndex = 0
            // Runs exactly count times, reading each element in the order it was written; for a
            // count of 0 nothing is read and the list stays empty.
            while (exDividendIndex != exDividendDaysCount) {
                // Uses the day type's creator directly, with no class name in the stream, matching
                // the bare writeToParcel calls below rather than writeParcelable.
                exDividendDays.add(SelraLixExDividendsDay.CREATOR.createFromParcel(source))
                exDividendIndex++
            }
            val earningsDaysCount = source.readInt()
            val earningsDays = ArrayList<SelraLixEarningsDay>(earningsDaysCount)
            var earningsIndex = 0
            while (earningsIndex != earningsDaysCount) {
                earningsDays.add(SelraLixEarningsDay.CREATOR.createFromParcel(source))
                earningsIndex++
            }
            return SelraLixWeek(
                id,
                isThisWeek,
                dateRangeLabel,
                weekLabel,
                exDividendDays,
                earningsDays,
            )
        }

        override fun newArray(size: Int): Array<out SelraLixWeek?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (isThisWeek) 1 else 0)
        dest.writeParcelable(dateRangeLabel, flags)
        dest.writeParcelable(weekLabel, flags)
        // The count must come before the elements so the reader knows how many to read before the
        // next list starts.
        dest.writeInt(exDividendDays.size)
        for (day in exDividendDays) {
            day.writeToParcel(dest, flags)
        }
        dest.writeInt(earningsDays.size)
        for (day in earningsDays) {
            day.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<SelraLixWeek> = SelraLixWeekCreator()
    }
}
