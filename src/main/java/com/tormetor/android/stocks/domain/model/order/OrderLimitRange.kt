/*
 * Holds the bracket and the optional upper and lower bounds of a limit order, and parcels them by
 * hand. writeToParcel writes the bracket first, then a presence flag for each bound, followed by
 * the bound when it is present. createFromParcel reads the same fields in the same order, so the
 * two must be changed together.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney

/**
 * Contains limit order range.
 *
 * @param limitBracket limit bracket of the range.
 * @param upperRange upper limit for limit order.
 * @param lowerRange lower limit for limit order.
 */
data class OrderLimitRange(
    val limitBracket: LimitBracket,
    val upperRange: BigMoney?,
    val lowerRange: BigMoney?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        limitBracket.writeToParcel(out, flags)

        // The flag 0 tells the reader to skip the BigMoney read, and 1 means the value follows.
        // For example, a null upper bound with a present lower bound writes the bracket, then 0,
        // then 1, then the lower bound.
        if (upperRange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            upperRange.writeToParcel(out, flags)
        }

        if (lowerRange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lowerRange.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderLimitRange> {
            // The argument order matches the write order, and each readInt takes the presence flag
            // before its optional BigMoney.
            override fun createFromParcel(parcel: Parcel) = OrderLimitRange(
                LimitBracket.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<OrderLimitRange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
