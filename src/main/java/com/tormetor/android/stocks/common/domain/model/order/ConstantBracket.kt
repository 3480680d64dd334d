/*
 * A bracket with a fixed money value: resolve ignores the amount and direction and returns that
 * value, and parcelling writes only that value.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CONSTANT")
data class ConstantBracket(val value: BigMoney) : Bracket(), Parcelable {
    /**
     * For example, a value of 5 resolves to 5 for a buy of 100 and for a sell of 1000.
     */
    override fun resolve(amount: BigMoney, isBuyAction: Boolean): BigMoney {
        return value
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        value.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConstantBracket> = DomainModelCreator(12)
    }
}
