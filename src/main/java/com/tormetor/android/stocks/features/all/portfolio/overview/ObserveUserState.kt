/*
 * Passes each user session state to the view model; newer state cancels older handling.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeUserState(viewModel: AccountDetailsViewModel) =
  viewModel.userSession.userState.collectLatest { viewModel.onUserUpdated(it) }
