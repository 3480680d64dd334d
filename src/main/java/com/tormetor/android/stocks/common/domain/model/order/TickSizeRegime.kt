package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * Minimum amount by which a stock price can change.
 *
 * @property price Price of 1 unit of the security.
 * @property tickSize Minimum amount by which a stock price can change.
 */
@Serializable
data class TickSizeRegime(
    val price: BigMoney,
    @Contextual
    val tickSize: BigDecimal
) : Parcelable {
    /**
     * The price comes first, then the tick size. The reader must follow this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        price.writeToParcel(out, flags)
        // The BigDecimal goes in as a Java-serialized object, which keeps its scale. It must be
        // read back with readSerializable.
        out.writeSerializable(tickSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TickSizeRegime> =
            ParcelableModelCreator(2)
    }
}
