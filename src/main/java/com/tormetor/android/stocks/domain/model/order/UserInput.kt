/*
 * Holds a user's order entry, either a share count as BigDecimal or a cash amount as BigMoney,
 * both parcelable.
 */
package com.tormetor.android.stocks.domain.model.order

import android.os.Parcelable

import com.tormetor.android.stocks.domain.model.money.BigMoney

import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
sealed class UserInput : Parcelable {
    abstract val value: Any

    @Parcelize
    data class Shares(override val value: BigDecimal) : UserInput()

    @Parcelize
    data class Cash(override val value: BigMoney) : UserInput()
}
