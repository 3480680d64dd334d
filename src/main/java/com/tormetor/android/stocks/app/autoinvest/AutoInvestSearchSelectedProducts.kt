/*
 * Holds two lists of InvestmentItem, eqty and etfs, so they can be passed in a Parcel.
 * writeToParcel writes each list as a count followed by its items, with eqty first.
 * createFromParcel reads them back in exactly that order, so both methods must change together or
 * the lists will be misread.
 */
package com.tormetor.android.stocks.app.autoinvest

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.autoinvest.InvestmentItem

data class AutoInvestSearchSelectedProducts(
    val eqty: List<InvestmentItem>,
    val etfs: List<InvestmentItem>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AutoInvestSearchSelectedProducts> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): AutoInvestSearchSelectedProducts {
            // Items are read as written, without null checks
            return AutoInvestSearchSelectedProducts(
                eqty = List(`in`.readInt()) {
                    `in`.readParcelable<InvestmentItem>(AutoInvestSearchSelectedProducts::class.java.classLoader)
                } as List<InvestmentItem>,
                etfs = List(`in`.readInt()) {
                    `in`.readParcelable<InvestmentItem>(AutoInvestSearchSelectedProducts::class.java.classLoader)
                } as List<InvestmentItem>
            )
        }

        override fun newArray(size: Int): Array<AutoInvestSearchSelectedProducts?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 means none of the written data is marked as containing file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(eqty.size)
            eqty.forEach { writeParcelable(it, flags) }
            writeInt(etfs.size)
            etfs.forEach { writeParcelable(it, flags) }
        }
    }
}
