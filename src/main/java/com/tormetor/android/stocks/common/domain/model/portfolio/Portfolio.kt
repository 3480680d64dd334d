/*
 * Portfolio is an immutable, serializable and parcelable snapshot of cash balances, open orders,
 * positions, fees, market status and optional interest. Updates are made by copying rather than
 * mutating.
 */
package com.tormetor.android.stocks.common.domain.model.portfolio

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Portfolio(val availableCash: BigMoney,
                     val orders: PortfolioOrders,
                     val positions: PortfolioPositions,
                     val reservedCash: BigMoney,
                     val unpaidFees : BigMoney?,
                     val intraDayTradesAmount: BigMoney,
                     val marketsOpen: Boolean,
                     val allTimeDepositAndWithdraws: BigMoney,
                     val previousClosingAmount: BigMoney,
                     val interest: Interest?) : Parcelable{
    /**
     * Returns a new Portfolio in which only positions differ; every other field is carried over
     * from this instance.
     */
    fun withPositions(positions: PortfolioPositions) = copy(positions = positions)
}
