/*
 * Represents an amount in one currency with a fixed number of decimals. It is serialized as JSON,
 * with the BigDecimal under the name amount, and it can be parceled for Android. Arithmetic and
 * comparison work on the rescaled amount, not the raw field. Plus, minus and the comparisons throw
 * IllegalArgumentException when the currencies differ. Each operation returns a new copy, and EUR
 * conversion needs a ForexQuote whose id joins EUR and this currency.
 */
package com.tormetor.android.stocks.common.domain.model.money

import kotlinx.serialization.SerialName

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import money.exchange.ExchangeRate
import money.exchange.ExchangeResult
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Objects
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BigMoney(
  val currency: String,
  val decimals: Int,
  @SerialName("amount") @Contextual val amountField: BigDecimal
) : Parcelable {
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BigMoney> = DomainModelCreator(4)
    
    val roundingHalfUp = RoundingMode.HALF_UP
    private val roundingDown = RoundingMode.DOWN
  }
  
  // amountField brought to the scale given by decimals
  @Transient
  val amount: BigDecimal = if ( amountField.scale() != decimals )
    amountField.setScale(decimals, roundingHalfUp) else amountField
  
  private fun assertSameCurrency( money: BigMoney ) {
    if ( currency != money.currency ) {
      throw IllegalArgumentException("Currency mismatch: $currency and ${money.currency}")
    }
  }
  
  /**
   * Moves amount to a multiple of decimal, and returns null when decimal is not positive or there
   * is no remainder. With strict, the mode picks the direction. Otherwise the nearer multiple
   * wins. For example, amount 1.07 and decimal 0.05 leave a remainder of 0.02, which is below
   * 0.025, so the result is 1.05, or 1.10 under strict UP.
   */
  fun roundTo( decimal: BigDecimal, roundingMode: RoundingMode, strict: Boolean ): BigMoney? {
    if (roundingMode != RoundingMode.DOWN && roundingMode != RoundingMode.UP) {
      throw IllegalArgumentException("Only RoundingMode.DOWN and RoundingMode.UP are supported")
    }
    // The zero carries this scale because the remainder check uses equals, which also compares
    // scale.
    val zero = BigDecimal.ZERO.setScale(decimals)
    if ( decimal.compareTo(zero) > 0) {
      val normalOperationAmount = amount
      val remainder = normalOperationAmount.remainder(decimal).setScale(decimals)
      if (remainder != zero) {
        val plus = normalOperationAmount.add(decimal)
        val roundedUpAmount = plus.subtract(remainder)
        
        val minus = normalOperationAmount.subtract(remainder)
        val roundedDownAmount = minus
        
        return copy(amountField = when {
          strict && roundingMode == RoundingMode.DOWN -> roundedDownAmount
          strict && roundingMode == RoundingMode.UP -> roundedUpAmount
          remainder < decimal.setScale(decimals).divide(BigDecimal(2)) -> roundedDownAmount
          remainder <= decimal.setScale(decimals).divide(BigDecimal(2)) ->
            if (roundingMode == RoundingMode.DOWN) roundedDownAmount
            else if (roundingMode == RoundingMode.UP) roundedUpAmount
            else normalOperationAmount
          else -> roundedUpAmount
        })
      }
    }
    
    return null
  }
  
  /**
   * Compares with BigDecimal.compareTo, so differing scales do not affect the order.
   */
  operator fun compareTo(bigMoney: BigMoney): Int {
    assertSameCurrency(bigMoney)
    return amount.compareTo(bigMoney.amount)
  }
  
  fun compareToAmount(bigDecimal: BigDecimal): Int {
    // The argument is first rounded HALF_UP to decimals, so with two decimals 1.005 compares equal
    // to 1.01.
    val bigMoney = BigMoney(currency, decimals, bigDecimal)
    assertSameCurrency(bigMoney)
    return amount.compareTo(bigMoney.amount)
  }
  
  override fun equals(other: Any?): Boolean {
    // Equality uses the rescaled amount, so amountField values of 1.0 and 1.00 with two decimals
    // are equal. hashCode hashes the same three fields.
    return other is BigMoney && this === other ||
      other is BigMoney && currency == other.currency && decimals == other.decimals && amount == other.amount
  }
  
  fun exchangeWith( forexQuote: ForexQuote ): ExchangeResult {
    val pair = forexQuote.id
    // The buy side of exchangeToEur: an amount in the pair's second currency is divided by bid,
    // one in its first multiplied by ask, both rounded UP to this amount's decimals.
    check(pair == "EUR$currency" || pair == currency + "EUR")
    // An EUR amount comes back unchanged with the rate stored for EUR, and getValue throws if
    // there is none.
    return if (currency == "EUR")
      ExchangeResult(ExchangeRate.rateByPair.getValue(currency), this)
    else if (currency == pair.substring(3, 6))
      ExchangeResult(
        ExchangeRate(pair, null, forexQuote.bid.amount),
        BigMoney("EUR", decimals, amount.divide(forexQuote.bid.amount, decimals, RoundingMode.UP)))
    else
      ExchangeResult(
        ExchangeRate(pair, null, forexQuote.ask.amount),
        BigMoney("EUR", decimals, amount.multiply(forexQuote.ask.amount).setScale(decimals, RoundingMode.UP)))
  }
  
  /**
   * Sell-side counterpart of exchangeWith. An amount in the pair's second currency is divided by
   * ask and one in its first is multiplied by bid, both rounded DOWN. For example, 110 USD on
   * EURUSD with ask 1.10 gives 100.00 EUR. The check throws unless the id is EUR plus this
   * currency or this currency plus EUR.
   */
  fun exchangeToEur( forexQuote: ForexQuote ): ExchangeResult {
    val pair = forexQuote.id
    val bid = forexQuote.bid.amount
    val ask = forexQuote.ask.amount
    check(pair == "EUR$currency" || pair == currency + "EUR")
    return if (currency == "EUR") {
      ExchangeResult(
        ExchangeRate.rateByPair.getValue(currency),
        this)
    }
    else if (currency == pair.substring(3, 6))
      ExchangeResult(
        ExchangeRate(pair, null, ask),
        BigMoney("EUR", decimals, amount.divide(ask, decimals, RoundingMode.DOWN)))
    else
      ExchangeResult(
        ExchangeRate(pair, null, bid),
        BigMoney("EUR", decimals, amount.multiply(bid).setScale(decimals, RoundingMode.DOWN)))
  }
  
  override fun hashCode(): Int = Objects.hash(currency, decimals, amount)
  
  operator fun minus( minus: BigMoney ): BigMoney {
    assertSameCurrency(minus)
    // The result keeps the larger decimals, so 1.00 minus 0.005 gives 0.995 with three decimals.
    return copy(decimals = maxOf(decimals, minus.decimals), amountField = amount.minus(minus.amount))
  }
  
  operator fun plus( plus: BigMoney ): BigMoney {
    assertSameCurrency(plus)
    return copy(decimals = maxOf(decimals, plus.decimals), amountField = amount.plus(plus.amount))
  }
  
  fun multiplyByInt( amount: Int ): BigMoney {
    val times = BigDecimal.valueOf(amount.toLong())
    return multiplyBy(times)
  }
  
  fun multiplyBy( times: BigDecimal ): BigMoney {
    // The product is rounded HALF_UP back to decimals, so 0.33 times 0.5 gives 0.165, stored as
    // 0.17.
    return copy(amountField = amount.multiply(times).setScale(decimals, roundingHalfUp))
  }
  
  override fun writeToParcel( out: Parcel, flags: Int ) {
    out.writeString( currency )
    out.writeInt( decimals )
    // Writes the raw amountField rather than the rescaled amount, and the read side must follow
    // this order.
    out.writeSerializable( amountField )
  }
  
  override fun describeContents(): Int = 0
}
