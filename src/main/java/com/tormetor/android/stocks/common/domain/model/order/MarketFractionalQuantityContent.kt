/*
 * Holds the content of a market order for a fractional quantity: trading type, fee, price collar
 * entries and fractional rules. The inherited items and rules properties return the collar list
 * and the fractional rules. writeToParcel writes the fields in a fixed order, so whatever reads
 * them back must use the same order.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses "MARKET_FRACTIONAL_QUANTITY" as this class's serial name, the type
 * name it writes for polymorphic content.
 */
@Serializable
@SerialName("MARKET_FRACTIONAL_QUANTITY")
data class MarketFractionalQuantityContent(
    override val tradingType: TradingType,
    override val fee: Fee,
    val collar: List<OrderMarketCollar> = emptyList(),
    val fractionalRules: FractionalRules
) : FractionalMarketContent() {
    override val items: List<OrderMarketCollar> get() = collar

    val tradingTypeValue: TradingType
        get() = tradingType

    val feeValue: Fee
        get() = fee

    override val rules: FractionalRules
        get() = fractionalRules

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tradingType.name)
        out.writeParcelable(fee, flags)
        // The count comes before the entries so a reader knows how many to read. An empty collar
        // writes only 0.
        out.writeInt(collar.size)
        collar.forEach { it.writeToParcel(out, flags) }
        fractionalRules.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketFractionalQuantityContent> = DomainModelCreator(20)
    }

}
