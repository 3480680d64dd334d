/*
 * Derives a position's current value and its all-time and today performance, both as money amounts
 * and as ratios, from a security and an optional position. Every method returns null when position
 * is null. The amount methods start from getPositionValue, and the ratio methods divide those
 * amounts by a base to four decimal places using BigMoney's default rounding mode.
 */
package com.tormetor.android.stocks.domain.model.position

import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.security.Security
import java.math.BigDecimal

/**
 * Provides position info by calculating it from a [Position].
 */
interface PositionInfoProvider {
    val security: Security
    val position: Position?

    fun getPositionValue(): BigMoney? {
        return position?.let {
            // The value is bid times quantity, converted with the position's forex quote, and the
            // exchanged amount is returned.
            with(security.bid * it.quantity) {
                convertForPositionValue(it.forexQuote).exchangedAmount
            }
        }
    }

    fun getAllTimePerformanceAmount(): BigMoney? {
        return position?.let { position ->
            getPositionValue()?.let {
                // For example, value 120, cash change 5, sales 30 and purchases 100 give 55.
                it + position.allTimeChanges.cashChange + position.allTimeChanges.sellAmount -
                    position.allTimeChanges.buyAmount
            }
        }
    }

    fun getAllTimePerformance(): BigDecimal? {
        return position?.let { position ->
            getAllTimePerformanceAmount()?.let {
                // Defaults to zero when the divisor is zero
                val divisor = position.allTimeChanges.buyAmount.amount
                if (divisor.compareTo(BigDecimal.ZERO) != 0) {
                    // Continuing the example, 55 / 100 gives 0.5500.
                    it.amount.divide(
                        divisor,
                        4,
                        BigMoney.DEFAULT_ROUNDING_MODE
                    )
                } else {
                    BigDecimal.ZERO
                }
            }
        }
    }

    fun getTodayPerformanceAmount(): BigMoney? {
        return position?.let { position ->
            getPositionValue()?.let {
                // Without today's performance, the intraday trades amount is zero, so the result
                // reduces to the value minus the previous closing amount.
                val todayPerformance = (
                    position.todayPerformance
                        ?: TodayPerformance(
                            intraDayProfitAndLossPercentage = BigDecimal.ZERO,
                            intraDayTradesAmount = it.copy(amount = BigDecimal.ZERO),
                            intraDayTradesCashChange = it.copy(amount = BigDecimal.ZERO)
                        )
                    )
                // For example, value 120, intraday trades 20 and previous close 90 give 10.
                it - todayPerformance.intraDayTradesAmount - position.previousClosingAmount
            }
        }
    }

    fun getTodayPerformance(): BigDecimal? {
        // Only this fallback's zero amount is used, and only in the divisor below.
        return position?.let { position ->
            val todayPerformance = position.todayPerformance
                ?: TodayPerformance(
                    intraDayProfitAndLossPercentage = BigDecimal.ZERO,
                    intraDayTradesAmount = security.bid.copy(amount = BigDecimal.ZERO),
                    intraDayTradesCashChange = security.bid.copy(amount = BigDecimal.ZERO)
                )

            getTodayPerformanceAmount()?.let {
                // Relative to the previous closing amount plus today's intraday trades amount;
                // defaults to zero when that sum is zero.
                val divisor = position.previousClosingAmount.amount + todayPerformance.intraDayTradesAmount.amount
                if (divisor.compareTo(BigDecimal.ZERO) != 0) {
                    // Continuing the example, 10 / (90 + 20) gives 0.0909.
                    it.amount.divide(divisor, 4, BigMoney.DEFAULT_ROUNDING_MODE)
                } else {
                    BigDecimal.ZERO
                }
            }
        }
    }
}
