package com.tormetor.android.stocks.features.all.product.order.details

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote

/**
 * Dispatched when a new forex quote is received
 *
 * @property forexQuote Forex quotation object.
 */
internal data class OrderForexQuoteChanged(val forexQuote: ForexQuote) : OrderDetailsBase()
