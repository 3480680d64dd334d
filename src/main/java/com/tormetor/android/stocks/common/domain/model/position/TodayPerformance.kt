/*
 * Today's figures for a position: quantity, change amount and intraday trades amount.
 */
package com.tormetor.android.stocks.common.domain.model.position

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Parcelize
@Serializable
data class TodayPerformance(
    @Contextual val quantity: BigDecimal,
    val changeAmount: BigMoney,
    val intraDayTradesAmount: BigMoney
): Parcelable
