package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains details related to the order type regular market.
 *
 * @property fee The [Fee] that apply to the order.
 * @property collar Price collars that apply to the order.
 */
@Serializable
@SerialName("MARKET")
data class RegularMarketContent(
    override val fee: Fee,
    override val tradingType: TradingType,
    val collar: List<OrderMarketCollar> = emptyList()
) : TradingItem(), OrderItemsProvider {
    override val items: List<OrderMarketCollar> get() = collar

    /**
     * Writes fee, trading type name, collar count, then each collar. The matching reader must
     * consume them in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(fee, flags)
        out.writeString(tradingType.name)
        // The count comes first so the reader knows how many collars follow. An empty list writes
        // 0 and nothing after it.
        out.writeInt(collar.size)
        collar.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegularMarketContent> =
            ParcelableModelCreator(0)
    }
}
