package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.features.all.portfolio.model.AccountValue.Status
import app.portfolio.state.Loaded
import app.portfolio.state.PortfolioState

internal class PortfolioCollapsedTitleStatus(
    private val state: PortfolioState,
) : () -> Status {

    /**
     * Throws ClassCastException when invoked if state is not Loaded, not at construction.
     */
    override fun invoke(): Status =
         (state as Loaded).value.status
}
