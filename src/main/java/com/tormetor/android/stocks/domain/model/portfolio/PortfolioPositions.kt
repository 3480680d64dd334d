/*
 * Mirrors the order grouping for positions: ETF and EQTY lists keyed for JSON, a list constructor
 * that splits by each position's security type, and all() joining them back, ETF first. As a data
 * class, it takes its equality and hashing from both lists. The Parcel format writes each group as
 * its size followed by its positions, and CREATOR must read them back in that same order.
 */
package com.tormetor.android.stocks.domain.model.portfolio

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.domain.model.security.SecurityType
import com.google.gson.annotations.SerializedName as b_2

data class PortfolioPositions(
    @b_2("ETF") val etf: List<SecurityPosition>,
    @b_2("EQTY") val eqty: List<SecurityPosition>
) : Parcelable {

    /**
     * Positions of any other security type are left out of both lists.
     */
    constructor(securityPositions: List<SecurityPosition>) : this(
        etf = securityPositions.filter { it.security.securityType == SecurityType.ETF },
        eqty = securityPositions.filter { it.security.securityType == SecurityType.EQTY }
    )

    fun all() = etf + eqty

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(etf.size)
        for (position in etf) {
            position.writeToParcel(dest, flags)
        }

        dest.writeInt(eqty.size)
        for (position in eqty) {
            position.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioPositions> = object : Parcelable.Creator<PortfolioPositions> {

            override fun createFromParcel(parcel: Parcel): PortfolioPositions {
                // Size comes first.
                val etfSize = parcel.readInt()
                // Each loop reads exactly the count that writeToParcel wrote, which keeps the two
                // groups aligned in the Parcel.
                val etf = ArrayList<SecurityPosition>(etfSize)
                for (i in 0 until etfSize) {
                    etf.add(SecurityPosition.CREATOR.createFromParcel(parcel))
                }
                // Size comes first.
                val eqtySize = parcel.readInt()
                val eqty = ArrayList<SecurityPosition>(eqtySize)
                for (i in 0 until eqtySize) {
                    eqty.add(SecurityPosition.CREATOR.createFromParcel(parcel))
                }
                return PortfolioPositions(
                    etf = etf,
                    eqty = eqty
                )
            }

            override fun newArray(size: Int): Array<PortfolioPositions?> = arrayOfNulls(size)
        }
    }
}
