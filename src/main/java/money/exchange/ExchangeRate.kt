package money.exchange

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Objects

class ExchangeRate(
    val baseCurrency: String,
    val quoteCurrency: String,
    val rawRate: BigDecimal?,
    val markedUpRate: BigDecimal
) {
    /**
     * The pair is split at index 3: "EURUSD" gives base "EUR" and quote "USD". A string shorter
     * than three characters throws, and each half must be an ISO 4217 code or Currency throws.
     */
    constructor(
        currencyPair: String,
        rawRate: BigDecimal?,
        markedUpRate: BigDecimal
    ) : this(
        baseCurrency = currencyPair.substring(0, 3).also { Currency.getInstance(it) },
        quoteCurrency = currencyPair.substring(3).also { Currency.getInstance(it) },
        rawRate = rawRate?.setScale(RESULTING_RATE_SCALE, ROUNDING_MODE),
        markedUpRate = markedUpRate.setScale(RESULTING_RATE_SCALE, ROUNDING_MODE)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExchangeRate

        // BigDecimal equality includes scale, so 1.0 and 1.00000 differ. Only the secondary
        // constructor normalises to scale 5.
        return baseCurrency == other.baseCurrency &&
                quoteCurrency == other.quoteCurrency &&
                rawRate == other.rawRate &&
                markedUpRate == other.markedUpRate
    }

    override fun hashCode(): Int {
        return Objects.hash(baseCurrency, quoteCurrency, rawRate, markedUpRate)
    }

    override fun toString(): String {
        return "ExchangeRate(" +
                "baseCurrency=$baseCurrency, " +
                "quoteCurrency=$quoteCurrency, " +
                "rawRate=$rawRate, " +
                "markedUpRate=$markedUpRate" +
                ")"
    }

    companion object {
        private val ROUNDING_MODE = RoundingMode.UNNECESSARY
        private const val RESULTING_RATE_SCALE = 5
        private const val UNIT_EUR_EUR = "EUREUR"
        private const val UNIT_USD_USD = "USDUSD"
        private const val UNIT_GBP_GBP = "GBPGBP"

        /**
         * A rate of one at the resulting scale, shared between the '1:1' rates.
         */
        val unitRate = BigDecimal.ONE.setScale(RESULTING_RATE_SCALE, ROUNDING_MODE)

        /**
         * Unit exchange rates keyed by currency.
         */
        val rateByPair = hashMapOf(
            "EUR" to ExchangeRate(UNIT_EUR_EUR, unitRate, unitRate),
            "USD" to ExchangeRate(UNIT_USD_USD, unitRate, unitRate),
            "GBP" to ExchangeRate(UNIT_GBP_GBP, unitRate, unitRate)
        )
    }
}
