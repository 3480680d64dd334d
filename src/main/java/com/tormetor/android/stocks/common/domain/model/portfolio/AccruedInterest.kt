/*
 * AccruedInterest holds an accrued amount, a cash cap and a rate. Because rate is @Contextual,
 * serializing it requires a BigDecimal serializer registered in the SerializersModule in use.
 */
package com.tormetor.android.stocks.common.domain.model.portfolio

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AccruedInterest(val amount: BigMoney,
                           val maxCashAmount: BigMoney,
                           @Contextual val rate: BigDecimal) : Parcelable
