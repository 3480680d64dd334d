/*
 * Puts an AutoInvestFee into the logbook as ReversibleContent, together with a reversal flag. It
 * is parceled as the fee's fields followed by an int flag. CREATOR rebuilds the fee through
 * AutoInvestFee.CREATOR before reading the flag.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable

class AutoInvestFeeContent(
    val autoInvestFee: AutoInvestFee,
    override val reversal: Boolean
) : LogbookContent(), ReversibleContent {
    override fun writeToParcel(out: Parcel, flags: Int) {
        autoInvestFee.writeToParcel(out, flags)
        // 1 means reversed and 0 means not reversed. Reading maps any non-zero int to true.
        out.writeInt(if (reversal) 1 else 0)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AutoInvestFeeContent> =
            object : Parcelable.Creator<AutoInvestFeeContent> {
                override fun createFromParcel(parcel: Parcel) = AutoInvestFeeContent(
                    autoInvestFee = AutoInvestFee.CREATOR.createFromParcel(parcel),
                    reversal = parcel.readInt() != 0
                )
                override fun newArray(size: Int) = arrayOfNulls<AutoInvestFeeContent>(size)
            }
    }
}
