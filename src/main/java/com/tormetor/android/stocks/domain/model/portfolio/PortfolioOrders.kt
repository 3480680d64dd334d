/*
 * Keeps a portfolio's orders split into an ETF list and an EQTY list, with their JSON keys set by
 * the renamed SerializedName annotation. The list constructor sorts a flat list by each order's
 * security type, and all() joins the groups back together, ETF first. In a Parcel, each group is
 * written as a count followed by that many orders, with the ETF group before the EQTY group.
 */
package com.tormetor.android.stocks.domain.model.portfolio

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.order.SecurityOrder
import com.tormetor.android.stocks.domain.model.security.SecurityType
import com.google.gson.annotations.SerializedName as b_2

class PortfolioOrders(
    @b_2("ETF") val etf: List<SecurityOrder>,
    @b_2("EQTY") val eqty: List<SecurityOrder>
) : Parcelable {

    /**
     * An order whose type is neither ETF nor EQTY lands in neither list, so all() can return fewer
     * orders than were passed in.
     */
    constructor(securityOrders: List<SecurityOrder>) : this(
        etf = securityOrders.filter { it.order.securityType == SecurityType.ETF },
        eqty = securityOrders.filter { it.order.securityType == SecurityType.EQTY }
    )

    fun all() = etf + eqty

    override fun equals(other: Any?): Boolean {
        if (other !is PortfolioOrders) {
            return false
        }
        // Equality compares list contents in order, so the same orders split the same way compare
        // equal.
        return this.etf == other.etf && this.eqty == other.eqty
    }

    /**
     * Combines both list hashes so that equal instances hash alike, as equals requires.
     */
    override fun hashCode() = 31 * etf.hashCode() + eqty.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(etf.size)
        for (order in etf) {
            order.writeToParcel(dest, flags)
        }

        dest.writeInt(eqty.size)
        for (order in eqty) {
            order.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioOrders> = object : Parcelable.Creator<PortfolioOrders> {

            override fun createFromParcel(parcel: Parcel): PortfolioOrders {
                // Size comes first.
                val etfSize = parcel.readInt()
                val etf = ArrayList<SecurityOrder>(etfSize)
                for (i in 0 until etfSize) {
                    etf.add(parcelableCreator<SecurityOrder>().createFromParcel(parcel))
                }
                // Size comes first.
                val eqtySize = parcel.readInt()
                val eqty = ArrayList<SecurityOrder>(eqtySize)
                for (i in 0 until eqtySize) {
                    eqty.add(parcelableCreator<SecurityOrder>().createFromParcel(parcel))
                }
                return PortfolioOrders(
                    etf = etf,
                    eqty = eqty
                )
            }

            override fun newArray(size: Int): Array<PortfolioOrders?> = arrayOfNulls(size)
        }
    }
}
