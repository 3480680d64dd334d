/*
 * Holds a fee, trading type and market collar list for a basic order. It exposes the collars as
 * order items and flattens all three into a Parcel in a fixed order.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("BASIC")
data class BasicOrderContent(
    override val fee: Fee,
    override val tradingType: TradingType,
    val collar: List<OrderMarketCollar> = emptyList()
) : TradingItem(), OrderItemsProvider, Parcelable {
    override val items: List<OrderMarketCollar> get() = collar

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(fee, flags)
        out.writeString(tradingType.name)
        // The size prefix tells the reader how many collar entries follow; an empty list writes
        // only 0.
        out.writeInt(collar.size)
        collar.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicOrderContent> = DomainModelCreator(10)
    }
}
