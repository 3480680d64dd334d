/*
 * Pairs an order with the display name of its security and an optional forex quote; it takes its
 * id from the order and is written to a Parcel field by field.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import identity.Identifiable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Contains information about an order and its related security.
 *
 * @property order The Order.
 * @property stockName The display name of the security.
 */
@Serializable
data class SecurityOrder(
    val order: Order,
    @JsonNames("securityName")
    val stockName: String,
    val forexQuote: ForexQuote? = null
) : Identifiable, Parcelable {
    override val id: String
        get() = order.id

    override fun writeToParcel(out: Parcel, flags: Int) {
        order.writeToParcel(out, flags)
        out.writeString(stockName)
        // The 0 or 1 marker tells a reader whether quote bytes follow, so the reader must take
        // order, name, marker and then the quote in this same order.
        if (forexQuote == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            forexQuote.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityOrder> = ParcelableModelCreator(1)
    }
}
