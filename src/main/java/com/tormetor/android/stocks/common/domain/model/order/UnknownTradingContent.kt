/*
 * Fallback trading item for the UNKNOWN discriminator value, carrying only a trading type and a
 * fee.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds trading items whose trading type is not otherwise supported.
 */
@Serializable
@SerialName("UNKNOWN")
data class UnknownTradingContent(
    override val tradingType: TradingType,
    override val fee: Fee
) : TradingItem() {

    /**
     * Writes the type as its enum name before the fee, so a reader must take them in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tradingType.name)
        out.writeParcelable(fee, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownTradingContent> =
            ParcelableModelCreator(3)
    }
}
