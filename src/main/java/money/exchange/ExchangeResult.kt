/*
 * Pairs an exchange rate with the amount it produced, and compares and hashes them on both fields
 * together.
 */
package money.exchange

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

data class ExchangeResult(
    val exchangeRate: ExchangeRate,
    val exchangedAmount: BigMoney
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExchangeResult) return false
        if (exchangeRate != other.exchangeRate) return false
        if (exchangedAmount != other.exchangedAmount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = exchangeRate.hashCode()
        // This uses the usual multiplier of 31; for example, hashes 2 and 5 give 31 * 2 + 5 = 67.
        result = 31 * result + exchangedAmount.hashCode()
        return result
    }
}
