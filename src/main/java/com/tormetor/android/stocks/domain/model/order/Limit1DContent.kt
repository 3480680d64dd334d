/*
 * Trading content for a limit order, holding the fee, limit ranges, a limit collar and tick size
 * regimes, and parcelling them in that order.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import java.math.BigDecimal

data class Limit1DContent(
    override val fee: BigMoney,
    val limitRange: List<OrderLimitRange>,
    val limitCollar: BigDecimal,
    val tickSizeRegime: List<TickSizeRegime>
) : TradingContent(fee) {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is fee, range count and ranges, collar as a Serializable, then regime count and
     * regimes. createFromParcel reads the same sequence, so reordering fields here needs the same
     * change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        fee.writeToParcel(out, flags)
        // Lists are written as their size followed by each element
        out.writeInt(limitRange.size)
        for (range in limitRange) {
            range.writeToParcel(out, flags)
        }
        out.writeSerializable(limitCollar)
        out.writeInt(tickSizeRegime.size)
        for (regime in tickSizeRegime) {
            regime.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Limit1DContent> {
        override fun createFromParcel(parcel: Parcel): Limit1DContent {
            val fee = parcelableCreator<BigMoney>().createFromParcel(parcel)
            val limitRangeSize = parcel.readInt()
            val limitRange = ArrayList<OrderLimitRange>(limitRangeSize).also {
                // With a count of zero the range 1..0 is empty and nothing is read, leaving an
                // empty list; the ArrayList capacity only presizes storage.
                for (i in 1..limitRangeSize) {
                    it.add(OrderLimitRange.CREATOR.createFromParcel(parcel))
                }
            }
            val limitCollar = parcel.readSerializable() as BigDecimal
            val tickSizeRegimeSize = parcel.readInt()
            val tickSizeRegime = ArrayList<TickSizeRegime>(tickSizeRegimeSize).also {
                for (i in 1..tickSizeRegimeSize) {
                    // Regimes are rebuilt through parcelableCreator, while ranges use
                    // OrderLimitRange.CREATOR. Each must read exactly what the element's
                    // writeToParcel wrote, or later reads go out of step.
                    it.add(parcelableCreator<TickSizeRegime>().createFromParcel(parcel))
                }
            }
            return Limit1DContent(
                fee,
                limitRange,
                limitCollar,
                tickSizeRegime
            )
        }

        override fun newArray(size: Int): Array<Limit1DContent?> {
            return arrayOfNulls(size)
        }
    }
}
