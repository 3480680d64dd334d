package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote

/**
 * Represents a stock-related event in the portfolio.
 *
 * @property securityQuote The [SecurityQuote] received for a security.
 */
internal data class StockQuoteEvent(
    val securityQuote: SecurityQuote,
) : PortfolioPlaceholder() {
    /**
     * Prints as Stock rather than the class name, matching the other portfolio events.
     */
    override fun toString(): String = "Stock(securityQuote=$securityQuote)"
}
