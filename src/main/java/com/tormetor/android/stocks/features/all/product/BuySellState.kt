/*
 * Holds the buy button's text, plus enabled and visible flags for both buying and selling.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.BoxedString

data class BuySellState(
    val buyText: BoxedString,
    val buyEnabled: Boolean,
    val showBuy: Boolean,
    val sellEnabled: Boolean,
    val showSell: Boolean,
)
