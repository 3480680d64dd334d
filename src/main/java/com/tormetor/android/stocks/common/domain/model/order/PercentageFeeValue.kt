/*
 * A Fee serialized with the type name PERCENTAGE that takes value percent of a money amount.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

@Serializable
@Parcelize
@SerialName("PERCENTAGE")
data class PercentageFeeValue(
    @Contextual
    val value: BigDecimal
) : Fee(), Parcelable {
    /**
     * For example, value 1.5 on 10.01 with 2 decimals gives 0.15015, which rounds up to 0.16.
     * Dividing by 100 always terminates, so the plain divide cannot throw.
     */
    override fun apply(amount: BigMoney): BigMoney {
        val oneHundred = BigDecimal.valueOf(100)
        return amount.copy(amountField = amount.amount.multiply(this.value.divide(oneHundred)).setScale(amount.decimals, RoundingMode.UP))
    }
}
