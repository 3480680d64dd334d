package com.tormetor.android.stocks.features.all.portfolio

import whatsnew.WhatsNew
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * If either request fails, coroutineScope cancels the other and rethrows.
 */
internal suspend fun PortfolioViewModel.loadDataInner() = coroutineScope {
    // Start the async requests in parallel
    val portfolioRequest = async { loadAsyncPortfolio() }
    val whatsNewRequest = async { loadAsyncWhatsNewItems() }

    // Wait for the portfolio and update the view with it
    val portfolio = portfolioRequest.await()
    // The portfolio is published before awaiting what's new, so a slow content request does not
    // delay it.
    mutablePortfolio.value = portfolio
    portfolioRepository.savePositions(ArrayList(portfolio.positions.getAllPositions()))

    // Then wait for the what's new items
    val whatsNewItems = whatsNewRequest.await()
    // An empty list gives null, which clears the chart state.
    val portfolioChartState = whatsNewItems
        .take(5)
        .takeIf { it.isNotEmpty() }
        ?.run { WhatsNew(this) }
    mutableChartState.value = portfolioChartState
}
