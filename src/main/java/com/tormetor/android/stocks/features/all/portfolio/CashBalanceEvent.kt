package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.portfolio.Account

/**
 * Represents a cash balance update event for a portfolio.
 *
 * @property account The [Account] holding the current cash balance details.
 */
internal data class CashBalanceEvent(
    val account: Account,
) : PortfolioPlaceholder() {
    /**
     * Prints as CashBalance rather than the class name, matching the other portfolio events.
     */
    override fun toString(): String = "CashBalance(account=$account)"
}
