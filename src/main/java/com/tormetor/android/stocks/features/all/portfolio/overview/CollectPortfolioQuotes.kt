/*
 * Pushes every combined portfolio cache state into the view model's quote update.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal suspend fun collectPortfolioQuotes(viewModel: AccountDetailsViewModel) {
  viewModel.portfolioCache.combinedState().collect { viewModel.updatePortfolioQuotes(it) }
}
