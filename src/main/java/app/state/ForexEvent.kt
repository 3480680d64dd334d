/*
 * A MarketEvent subtype that wraps a single ForexQuote, and equality compares that quote.
 */
package app.state

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote

data class ForexEvent(val forexQuote: ForexQuote) : MarketEvent()
