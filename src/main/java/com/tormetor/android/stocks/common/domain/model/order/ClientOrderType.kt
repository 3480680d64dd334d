/*
 * Describes an order type offered to the client: display type, optional expiry and count limit,
 * execution windows and trading items. writeToParcel writes them in a fixed order, and the reader
 * behind CREATOR has to read them in that same order.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class ClientOrderType(
    val displayedType: OrderDisplayType = OrderDisplayType.UNKNOWN,
    @Contextual val expirationDate: DateTime?,
    val orderCountLimit: OrderLimitCount? = null,
    val executionWindows: List<ExecutionWindow>,
    val tradingTypes: List<TradingItem>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayedType.name)
        out.writeSerializable(expirationDate)
        // A 0 or 1 flag records whether the nullable limit follows, so the reader knows whether to
        // parse one.
        if (orderCountLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            orderCountLimit.writeToParcel(out, flags)
        }
        out.writeInt(executionWindows.size)
        executionWindows.forEach { it.writeToParcel(out, flags) }
        out.writeInt(tradingTypes.size)
        // writeParcelable also records each item's class, so TradingItem subtypes such as
        // BasicOrderContent can be rebuilt.
        tradingTypes.forEach { out.writeParcelable(it, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientOrderType> = DomainModelCreator(11)
    }
}
