/*
 * Wraps a Dividend with a reversal flag as logbook content, writing the dividend's fields and then
 * the flag, and reading both back in that order.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable

data class DividendContent(val dividend: Dividend, override val reversal: Boolean) :
    LogbookContent(), CorporateAction {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dividend.writeToParcel(dest, flags)
        // The Boolean is stored as 1 or 0, and CREATOR treats any nonzero value as true.
        dest.writeInt(if (reversal) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DividendContent> =
            object : Parcelable.Creator<DividendContent> {
                override fun createFromParcel(source: Parcel) =
                    DividendContent(
                        Dividend.CREATOR.createFromParcel(source),
                        source.readInt() != 0,
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<DividendContent>(size)
            }
    }
}
