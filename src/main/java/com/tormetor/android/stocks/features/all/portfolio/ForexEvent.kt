package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote

/**
 * A data class representing a forex event related to portfolio updates.
 *
 * @property forexQuote The ForexQuote associated with the event.
 */
internal data class ForexEvent(
    val forexQuote: ForexQuote,
) : PortfolioPlaceholder() {
    /**
     * Prints as Forex rather than the class name, matching the other portfolio events.
     */
    override fun toString(): String = "Forex(forexQuote=$forexQuote)"
}
