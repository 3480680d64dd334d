/*
 * Declares the sealed fee type, whose subclasses each turn an order amount into a fee through
 * apply.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Serializable

@Serializable
sealed class Fee : Parcelable {
    abstract fun apply(amount: BigMoney) : BigMoney
}
