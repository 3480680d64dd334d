/*
 * Launches quote and user-state collection concurrently in the caller's scope, returning at once
 * while both run.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.observeViewModel(viewModel: AccountDetailsViewModel) {
  launch { collectPortfolioQuotes(viewModel) }
  launch { observeUserState(viewModel) }
}
