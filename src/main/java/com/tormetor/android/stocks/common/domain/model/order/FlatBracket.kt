/*
 * Shifts an amount by a fixed money value, adding it when the flag is true and subtracting it when
 * it is false.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@SerialName("FLAT")
data class FlatBracket(val type : String, val value: BigMoney) : Bracket(), Parcelable {
    override fun resolve(amount: BigMoney, bool: Boolean): BigMoney {
        // With value 2 on amount 100, true gives 102 and false gives 98.
        val multiplier = BigDecimal(if(bool) 1 else -1)
        return amount.plus(value.multiplyBy(multiplier))
    }
}
