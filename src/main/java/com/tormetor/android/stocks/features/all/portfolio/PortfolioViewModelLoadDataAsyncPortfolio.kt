/*
 * Returns the Portfolio that accountService.getPortfolio() yields; loadDataInner runs it in
 * parallel.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio

internal suspend fun PortfolioViewModel.loadAsyncPortfolio(): Portfolio {
    return accountService.getPortfolio()
}
