/*
 * Models what the user entered for an order: either a share count as a BigDecimal or a cash amount
 * as BigMoney. Each variant writes only its value to a Parcel.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal

sealed class UserInput : Parcelable {
    /**
     * Typed as Any, so callers must check the subclass to know whether the value is a BigDecimal
     * or a BigMoney.
     */
    abstract val value: Any

    data class Shares(override val value: BigDecimal) : UserInput() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stored through Java serialization of the BigDecimal.
            out.writeSerializable(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Shares> =
                UserInputSharesCreator()
        }
    }

    data class Cash(override val value: BigMoney) : UserInput() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            value.writeToParcel(out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cash> =
                UserInputCashCreator()
        }
    }
}
