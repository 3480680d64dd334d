/*
 * A MarketEvent subtype that wraps a single SecurityQuote, and equality compares that quote.
 */
package app.state

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote

data class QuoteEvent(val quote: SecurityQuote) : MarketEvent()
