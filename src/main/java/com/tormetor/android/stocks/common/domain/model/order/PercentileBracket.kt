/*
 * A Bracket serialized as PERCENTILE that resolves an amount into an upper or lower bound by
 * scaling it by value percent.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
@Parcelize
@SerialName("PERCENTILE")
data class PercentileBracket(val type: String, val value: Double) : Bracket(), Parcelable {
    override fun resolve(amount: BigMoney, isUpper: Boolean): BigMoney {
        val oneHundred: Double = 100.0
        val isUpperMultiplier = if (isUpper) 1 else -1

        // BigDecimal.valueOf takes the Double's decimal string, so 0.05 stays 0.05.
        val percent = isUpperMultiplier * (this.value / oneHundred)

        // Example: value 5 gives 1.05 for upper and 0.95 for lower, so 100 resolves to 105
        // or 95.
        val factor = BigDecimal.ONE + BigDecimal.valueOf(percent)

        // The result is not rounded to the currency's decimals, so 100.00 resolves to 105.0000.
        return amount.copy(amountField = amount.amount * factor)
    }
}
