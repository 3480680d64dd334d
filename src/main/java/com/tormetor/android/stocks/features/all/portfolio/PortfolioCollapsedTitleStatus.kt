/*
 * Supplies the account value status on demand, read from the portfolio state captured at
 * construction.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.features.all.portfolio.model.AccountValueStatus
import app.portfolio.state.Loaded
import app.portfolio.state.PortfolioState

internal class PortfolioCollapsedTitleStatus(
    private val state: PortfolioState,
) : () -> AccountValueStatus {

    /**
     * The cast throws unless state is Loaded.
     */
    override fun invoke(): AccountValueStatus =
         (state as Loaded).value.status
}
