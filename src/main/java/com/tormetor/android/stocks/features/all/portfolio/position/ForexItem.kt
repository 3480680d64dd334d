/*
 * Wraps a forex quote as a position list item with a labelled string form.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote

data class ForexItem(val quote: ForexQuote) : PositionItem() {
    override fun toString() = "Forex(quote=$quote)"
}
