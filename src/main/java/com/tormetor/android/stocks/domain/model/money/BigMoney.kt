/*
 * Models an amount of money in one currency with a target number of decimal places, and provides
 * arithmetic, comparison, tick-size rounding and currency conversion. Reading amount rescales the
 * stored value to decimals with half-up rounding and writes the result back, so arithmetic and
 * comparisons work on the normalized value. Addition and subtraction require equal currencies and
 * keep the larger decimals. Multiplication and division keep the receiver's decimals. The
 * conversion methods hand this value and the quote's raw ask and bid amounts to
 * ExchangeOperations.
 */
package com.tormetor.android.stocks.domain.model.money

import android.os.Parcelable
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.BigInteger
import java.math.RoundingMode
import java.math.RoundingMode.DOWN
import java.math.RoundingMode.HALF_UP
import java.math.RoundingMode.UP
import java.util.Objects
import kotlin.math.max
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName
import identity.Identifiable

@Parcelize
data class BigMoney(
    val currency: String,
    val decimals: Int,
    @JsonName("amount") private var amountField: BigDecimal
) : Parcelable, Identifiable {
    /**
     * Amount is lazily normalized to [decimals] decimal places.
     */
    val amount: BigDecimal
        get() =
            if (amountField.scale() != decimals) {
                // Caches the rescaled value so later reads skip the rescale. For example, with
                // decimals 2, a stored 1.005 becomes 1.01.
                amountField.setScale(decimals, DEFAULT_ROUNDING_MODE).also {
                    amountField = it
                }
            } else {
                amountField
            }

    override fun equals(other: Any?): Boolean {
        if (other !is BigMoney) return false
        if (this === other) return true
        // Uses the normalized amount because BigDecimal.equals is scale-sensitive; with decimals
        // 2, stored values 1.5 and 1.50 compare equal here.
        return currency == other.currency && decimals == other.decimals && amount == other.amount
    }

    /**
     * Hashes the same normalized fields equals compares, so equal instances share a hash.
     */
    override fun hashCode(): Int = Objects.hash(currency, decimals, amount)

    private fun checkCurrencyMatch(money: BigMoney) =
        require(currency == money.currency) { "Currency mismatch: $currency and ${money.currency}" }

    operator fun plus(plus: BigMoney): BigMoney {
        checkCurrencyMatch(plus)
        // With 1.5 at decimals 1 plus 0.25 at decimals 2, the result is 1.75 at decimals 2; the
        // receiver's currency is kept.
        return copy(
            decimals = max(decimals, plus.decimals),
            amountField = this.amount.add(plus.amount)
        )
    }

    operator fun unaryMinus(): BigMoney = copy(amountField = this.amount.negate())

    operator fun minus(minus: BigMoney): BigMoney {
        checkCurrencyMatch(minus)
        return copy(
            decimals = max(decimals, minus.decimals),
            amountField = (this.amount.subtract(minus.amount))
        )
    }

    operator fun compareTo(bigMoney: BigMoney): Int {
        checkCurrencyMatch(bigMoney)
        // BigDecimal.compareTo ignores scale, so only the numeric values matter.
        return this.amount.compareTo(bigMoney.amount)
    }

    operator fun compareTo(bigDecimal: BigDecimal): Int {
        // The wrapper takes this currency, so the check always passes, and its amount is rounded
        // to this decimals first. With decimals 2, 0.999 becomes 1.00 and compares equal to 1.00.
        val bigMoney = BigMoney(currency, decimals, bigDecimal)
        checkCurrencyMatch(bigMoney)
        return this.amount.compareTo(bigMoney.amount)
    }

    /**
     * Multiplies BigMoney by a constant with scaling factor same as in [BigMoney.decimals].
     * Uses [DEFAULT_ROUNDING_MODE].
     */
    operator fun times(times: BigDecimal): BigMoney {
        // Example: 10.00 times 0.333 gives 3.33000, rescaled to 3.33.
        val product = amount.multiply(times).setScale(decimals, DEFAULT_ROUNDING_MODE)
        return copy(amountField = product)
    }

    operator fun times(times: BigInteger): BigMoney = times(BigDecimal(times))

    operator fun times(times: Long): BigMoney = times(times.toBigDecimal())
    operator fun times(times: Int): BigMoney = times(times.toLong().toBigDecimal())

    /**
     * Divides BigMoney by a constant with scaling factor same as in [BigMoney.decimals].
     * Uses [DEFAULT_ROUNDING_MODE].
     */
    operator fun div(divisor: BigDecimal): BigMoney {
        // The quotient keeps the dividend's scale, which is decimals. For example, 10.00 divided
        // by 3 gives 3.33. A zero divisor throws ArithmeticException.
        val quotient = amount.divide(divisor, DEFAULT_ROUNDING_MODE)
        return copy(amountField = quotient)
    }

    operator fun div(l: Long): BigMoney = div(l.toBigDecimal())
    operator fun div(i: Int): BigMoney = div(i.toLong().toBigDecimal())

    /**
     * Finds closest value to [amount] that's tick size compliant.
     *
     * Only [RoundingMode.DOWN] and [RoundingMode.UP] are accepted. When [strict] is set, the amount is
     * always rounded in that direction; otherwise the nearest tick wins and [roundingMode] only breaks ties.
     *
     * Returns null when [tickSize] is not positive or [amount] is already compliant.
     */
    fun closestValidAmount(
        tickSize: BigDecimal,
        roundingMode: RoundingMode,
        strict: Boolean
    ): BigMoney? {
        require(roundingMode == DOWN || roundingMode == UP) { "Only RoundingMode.DOWN and RoundingMode.UP are supported" }
        // Zero is scaled to decimals so the scale-sensitive == check on the remainder below can
        // match.
        val zero = ZERO.setScale(decimals)

        if (tickSize <= zero) return null

        val remainder = (amount % tickSize).setScale(decimals)
        if (remainder == zero) return null

        // Example: amount 10.07 and tick 0.10 give remainder 0.07, above 10.10 and below 10.00.
        val priceAbove = amount + tickSize - remainder
        val priceBelow = amount - remainder

        val closest = when {
            strict && roundingMode == DOWN -> priceBelow

            strict && roundingMode == UP -> priceAbove

            // Kotlin's BigDecimal division keeps the dividend's scale, so the half-tick is held at
            // decimals places. With tick 0.10 the half-tick is 0.05, and remainder 0.07 picks
            // priceAbove.
            remainder < (tickSize.setScale(decimals) / 2.toBigDecimal()) -> priceBelow

            remainder > (tickSize.setScale(decimals) / 2.toBigDecimal()) -> priceAbove

            // If the remainder is exactly half a tick, roundingMode decides the direction.
            roundingMode == DOWN -> priceBelow

            roundingMode == UP -> priceAbove

            else -> amount
        }

        // The result may carry a larger scale. The amount getter rescales it to decimals on first
        // read.
        return copy(amountField = closest)
    }

    /**
     * Passes the quote's raw stored ask and bid values, not their normalized amounts.
     */
    fun convertForBuy(forexQuote: ForexQuote): ExchangeResult =
        ExchangeOperations.buyProductCurrency(
            amountToBuy = this,
            currencyPair = forexQuote.id,
            markUpAskRate = forexQuote.ask.amountField,
            markUpBidRate = forexQuote.bid.amountField
        )

    /**
     * Makes the same ExchangeOperations call as convertForBuy.
     */
    fun convertForPositionValue(forexQuote: ForexQuote): ExchangeResult =
        ExchangeOperations.buyProductCurrency(
            amountToBuy = this,
            currencyPair = forexQuote.id,
            markUpAskRate = forexQuote.ask.amountField,
            markUpBidRate = forexQuote.bid.amountField
        )

    fun convertForSell(forexQuote: ForexQuote): ExchangeResult =
        ExchangeOperations.sellProductCurrency(
            amountToSell = this,
            currencyPair = forexQuote.id,
            markUpAskRate = forexQuote.ask.amountField,
            markUpBidRate = forexQuote.bid.amountField
        )

    /**
     * Every instance reports this same id, whatever its currency or amount.
     */
    override val id: String
        get() = "BigMoney"

    companion object {
        const val DEFAULT_DECIMALS = 2

        val ROUNDING_MODE_DOWN = DOWN
        /**
         * Used by the amount getter, times and div.
         */
        val DEFAULT_ROUNDING_MODE = HALF_UP

        const val PERCENTAGE_PRECISION = 4
    }
}
