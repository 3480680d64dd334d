/*
 * Splits an amount into a pair of values from two brackets, chosen by direction.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize()
data class LimitBracket(val aggressive: Bracket, val passive: Bracket) : Parcelable {
    /**
     * The first element resolves with false and the second with true; BUY uses passive then
     * aggressive, and SELL the reverse. With flat passive 1 and aggressive 3 on 100, BUY gives
     * (99, 103) and SELL gives (97, 101).
     */
    fun split(direction: OrderDirection, amount: BigMoney) : Pair<BigMoney,BigMoney> = when(direction) {
        OrderDirection.BUY -> Pair(passive.resolve(amount, false), aggressive.resolve(amount, true))
        OrderDirection.SELL -> Pair(aggressive.resolve(amount, false), passive.resolve(amount, true))
    }
}
