package com.tormetor.android.stocks.domain.model.money

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Objects

/**
 * A currency exchange rate
 *
 * @param baseCurrency the currency that will be exchanged
 * @param quoteCurrency the currency that will be received
 * @param rawRate exchange rate without markup
 * @param markedUpRate exchange rate with markup
 */
data class ExchangeRate(
    val baseCurrency: String,
    val quoteCurrency: String,
    val rawRate: BigDecimal?,
    val markedUpRate: BigDecimal
) {

    /**
     * Computed in the body from both codes, so copy() rebuilds it from the new values.
     */
    val currencyPair = baseCurrency + quoteCurrency

    /**
     * @param currencyPair a valid ISO4217 currency pair
     * @param decimal raw rate, scaled to {@link ExchangeRate#DECIMAL_PLACES}
     * @param markedUpRate {@link BigDecimal} with scale {@link ExchangeRate#DECIMAL_PLACES}
     */
    constructor(
        currencyPair: String,
        decimal: BigDecimal?,
        markedUpRate: BigDecimal
    ) : this(
        baseCurrency = validateCurrency(currencyPair.substring(0, 3)),
        quoteCurrency = validateCurrency(currencyPair.substring(3)),
        rawRate = decimal?.setScale(DECIMAL_PLACES, RoundingMode.UNNECESSARY),
        markedUpRate = markedUpRate.setScale(DECIMAL_PLACES, RoundingMode.UNNECESSARY)
    )

    /**
     * BigDecimal equals is scale-sensitive: 1.0 and 1.00000 differ. Only the secondary constructor
     * rescales to DECIMAL_PLACES.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ExchangeRate::class.java != other.javaClass) return false
        other as ExchangeRate
        return baseCurrency == other.baseCurrency &&
            quoteCurrency == other.quoteCurrency &&
            rawRate == other.rawRate &&
            markedUpRate == other.markedUpRate
    }

    override fun hashCode(): Int = Objects.hash(baseCurrency, quoteCurrency, rawRate, markedUpRate)

    companion object {
        // The secondary constructor rescales with UNNECESSARY, so a rate with more than 5
        // fractional digits throws ArithmeticException.
        const val DECIMAL_PLACES = 5

        // Scale 5 so identity rates compare equal to rates built by the secondary constructor.
        private val ONE = BigDecimal.ONE.setScale(DECIMAL_PLACES, RoundingMode.UNNECESSARY)

        private val identityRatesByCurrency =
            hashMapOf(
                "EUR" to ExchangeRate("EUREUR", ONE, ONE),
                "USD" to ExchangeRate("USDUSD", ONE, ONE),
                "GBP" to ExchangeRate("GBPGBP", ONE, ONE),
            )

        private fun validateCurrency(currency: String) = when {
            // Currency.getInstance throws IllegalArgumentException for an unknown code; its result
            // is discarded and apply returns the string.
            currency.length == 3 -> currency.apply { Currency.getInstance(currency) }

            else -> throw IllegalArgumentException(
                "Invalid currency $currency ensure that the value is non null " +
                    "and a valid Currency (ISO 4217). e.g: USD"
            )
        }

        /**
         * Returns the cached identity exchange rate, creating and caching it if absent
         * @param currency a non null valid ISO 4217 Currency code
         */
        fun identityOf(currency: String): ExchangeRate {
            // Uncached codes are added on first use. The primary constructor skips
            // validateCurrency, so any string is accepted here.
            return identityRatesByCurrency[currency]
            ?: ExchangeRate(currency, currency, ONE, ONE).apply {
                identityRatesByCurrency[currency] = this
            }
        }
    }
}
