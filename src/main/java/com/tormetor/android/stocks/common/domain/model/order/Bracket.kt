/*
 * Sealed base for brackets that map an order amount and buy or sell direction to a money value.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Serializable

@Serializable
sealed class Bracket : Parcelable {
    abstract fun resolve(
        amount: BigMoney,
        isBuyAction: Boolean
    ): BigMoney
}
