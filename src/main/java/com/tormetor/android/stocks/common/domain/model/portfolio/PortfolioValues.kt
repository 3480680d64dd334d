/*
 * Derives portfolio money figures from the positions and the cash. accountBalance builds on
 * accountTotal, which adds investedValue to the cash, and allTimeReturn subtracts deposits and
 * withdrawals from that balance. todaysReturn divides todaysProfitLoss by the previous close plus
 * intraday trades.
 */
package com.tormetor.android.stocks.common.domain.model.portfolio

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.domain.model.position.positionValue
import com.tormetor.android.stocks.common.domain.model.position.todayProfit
import java.math.BigDecimal

/**
 * Adds only the raw amounts of each positionValue, then gives the sum the currency EUR with 2
 * decimals.
 */
fun sumOfPositionValues(positions: List<SecurityPosition>): BigMoney =
    BigMoney("EUR", 2, positions.fold(BigDecimal.ZERO) { acc, position ->
        val positionValue = positionValue(position.position, position.security)
        acc.add(positionValue.amount)
    })

fun allTimeReturn(portfolio: Portfolio): BigMoney =
    accountBalance(portfolio).minus(portfolio.allTimeDepositAndWithdraws)

/** Today's return: the positions' profit or loss today over the previous close plus today's trades. */
fun todaysReturn(portfolio: Portfolio): BigDecimal {
    val valueWithoutDebits =
        portfolio.previousClosingAmount.amount.add(portfolio.intraDayTradesAmount.amount)
    // Uses compareTo rather than equals, so that a zero at any scale, such as 0.00, also returns
    // zero. For example, a profit of 15 over a base of 1000 gives 0.0150 at four decimals.
    return if (valueWithoutDebits.compareTo(BigDecimal.ZERO) != 0) {
        val availableCash = todaysProfitLoss(portfolio)
        availableCash.amount.divide(valueWithoutDebits, 4, BigMoney.roundingHalfUp)
    } else {
        BigDecimal.ZERO
    }
}

/** The positions' profit or loss today. */
fun todaysProfitLoss(portfolio: Portfolio): BigMoney {
    val initialValue = portfolio.previousClosingAmount
    val all = portfolio.positions.getAllPositions()
    // Starts the fold at a zero amount that keeps the previous close's currency and decimals.
    return all.fold(BigMoney(initialValue.currency, initialValue.decimals, BigDecimal.ZERO)) { acc, position ->
        acc.plus(todayProfit(position.position, position.security))
    }
}

/** Cash, invested value and reserved cash, less the unpaid fees. */
fun accountTotal(portfolio: Portfolio): BigMoney =
    portfolio.run {
        val invested = investedValue(this)
        availableCash.plus(invested).plus(reservedCash)
            .minus(unpaidFees ?: BigMoney("EUR", 2, BigDecimal.ZERO))
    }

/** The account total, never below zero. */
fun accountBalance(portfolio: Portfolio): BigMoney {
    val total = accountTotal(portfolio)
    // Keeps the currency and decimals and replaces only a negative amount: a total of -3.50
    // becomes zero.
    return total.copy(amountField = total.amount.max(BigDecimal.ZERO))
}

/** The value of all positions, in the currency of the available cash. */
fun investedValue(portfolio: Portfolio): BigMoney {
    val positions = portfolio.positions
    val availableCash = portfolio.availableCash
    if (positions.getAllPositions().isNotEmpty()) {
        var money = BigMoney(availableCash.currency, availableCash.decimals, BigDecimal.ZERO)
        for (position in positions.getAllPositions()) {
            money = money.plus(positionValue(position.position, position.security))
        }
        return money
    }
    return BigMoney(availableCash.currency, availableCash.decimals, BigDecimal.ZERO)
}
