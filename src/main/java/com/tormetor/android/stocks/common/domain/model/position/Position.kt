/*
 * Describes one holding: quantity, average purchase price (also in user currency), optional today
 * figures, previous closing amount, all-time totals and a forex quote.
 */
package com.tormetor.android.stocks.common.domain.model.position

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Parcelize
@Serializable
data class Position(
    @Contextual val quantity: BigDecimal,
    val averagePurchasePrice: BigMoney,
    val averagePurchasePriceInUserCurrency: BigMoney,
    val todayPerformance: TodayPerformance?,
    val previousClosingAmount: BigMoney,
    val allTimeChanges: AllTimeChanges,
    val forexQuote: ForexQuote
) : Parcelable
