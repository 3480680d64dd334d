/*
 * Returns the tick size of the last regime whose price the limit price reaches, or zero if none
 * does.
 */
@file:JvmName("TradingContentKt")

package com.tormetor.android.stocks.domain.model.order

import com.tormetor.android.stocks.domain.model.money.BigMoney

import java.math.BigDecimal

fun Limit1DContent.getTickSize(limitPrice: BigMoney) = tickSizeRegime
    .lastOrNull { regime ->
        limitPrice >= regime.price
    }
    ?.tickSize ?: BigDecimal.ZERO
