package com.tormetor.android.stocks.common.domain.model.position

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.Security
import java.math.BigDecimal

/** The value of [position] at [security]'s bid, exchanged into the position's currency. */
fun positionValue(position: Position, security: Security): BigMoney =
    security.bid.multiplyBy(position.quantity).exchangeWith(position.forexQuote).exchangedAmount

/** The all-time profit or loss: value plus cash changes and sales, less purchases. */
fun allTimeProfit(position: Position, security: Security): BigMoney = position.allTimeChanges.let { positionValue(position, security) + it.cashChange + it.sellAmount - it.buyAmount }

/** The all-time return ratio: [allTimeProfit] over the purchases. */
fun allTimeReturn(position: Position, security: Security): BigDecimal = ratio(allTimeProfit(position, security).amount, position.allTimeChanges.buyAmount.amount)

/** Today's profit or loss: the value less today's trades and the previous close. */
fun todayProfit(position: Position, security: Security): BigMoney {
    val value = positionValue(position, security)
    val todayTrades = position.todayPerformance?.intraDayTradesAmount ?: value.copy(amountField = BigDecimal.ZERO)
    return value - todayTrades - position.previousClosingAmount
}

/** Today's return ratio: [todayProfit] over the previous close plus today's trades. */
fun todayReturn(position: Position, security: Security): BigDecimal {
    val todayTrades = position.todayPerformance?.intraDayTradesAmount?.amount ?: BigDecimal.ZERO
    return ratio(todayProfit(position, security).amount, position.previousClosingAmount.amount + todayTrades)
}

/** [amount] over [base] to four decimals; zero when the base is zero. */
private fun ratio(amount: BigDecimal, base: BigDecimal): BigDecimal =
    if (base.signum() != 0) amount.divide(base, 4, BigMoney.roundingHalfUp) else BigDecimal.ZERO
