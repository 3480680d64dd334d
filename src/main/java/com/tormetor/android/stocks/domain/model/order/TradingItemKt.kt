/*
 * Formats a trading item's fee for display and classifies fractional trading types.
 */
@file:JvmName("TradingItemKt")

package com.tormetor.android.stocks.domain.model.order

import android.content.Context

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.currency.format

import app.money.format.MoneyFormatter as NumberFormats

/**
 * Returns an empty string without content, else the commission string, a space and the formatted
 * fee.
 */
fun TradingItem.fee(context: Context, numberFormats: NumberFormats) = if (tradingContent != null) {
    // The fee is rebuilt as the common BigMoney type that format takes.
    context.getString(R.string.order_type_selection_commission) + ' ' + numberFormats.format(tradingContent.fee.run { BigMoney(currency, decimals, amount) })
} else ""

fun TradingType.isFractional() = when (this) {
    TradingType.MARKET_FRACTIONAL_QUANTITY,
    TradingType.MARKET_FRACTIONAL_AMOUNT -> true
    else -> false
}

fun TradingType.isFractionalAmount() = when (this) {
    TradingType.MARKET_FRACTIONAL_AMOUNT -> true
    else -> false
}
