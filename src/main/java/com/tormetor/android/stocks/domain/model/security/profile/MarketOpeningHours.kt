/*
 * Holds a market's opening and closing times, either of which may be null, together with an open
 * flag. It writes these to an Android Parcel and reads them back by hand, so createFromParcel must
 * read them in the same order they were written.
 */
package com.tormetor.android.stocks.domain.model.security.profile

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

public data class MarketOpeningHours(
        val openingTime: DateTime?,
        val closingTime: DateTime?,
        val isOpen: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(openingTime)
        out.writeSerializable(closingTime)
        // The flag is stored as an int, with 1 for open and 0 for closed. On reading, any nonzero
        // value counts as open.
        out.writeInt(if (isOpen) 1 else 0)
    }

    public companion object CREATOR : Parcelable.Creator<MarketOpeningHours> {

        override fun createFromParcel(parcel: Parcel): MarketOpeningHours {
            return MarketOpeningHours(
                    openingTime = parcel.readSerializable() as DateTime?,
                    closingTime = parcel.readSerializable() as DateTime?,
                    isOpen = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MarketOpeningHours?> = arrayOfNulls(size)
    }
}
