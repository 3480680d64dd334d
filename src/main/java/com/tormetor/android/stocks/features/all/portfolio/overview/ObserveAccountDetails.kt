package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Collects events and errors for the whole scope; portfolio and user data only while resumed. */
internal suspend fun CoroutineScope.observeAccountDetails(
  activity: StocksBaseActivity,
  viewModel: AccountDetailsViewModel
) {
  // Launched before repeatOnLifecycle, which suspends until destruction; anything placed after
  // would never start.
  launch { collectNavigationEvents(viewModel, activity) }
  launch { collectErrors(viewModel, activity) }
  // Cancelled when leaving RESUMED and restarted on every resume, so collection begins afresh.
  activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    observeViewModel(viewModel)
  }
}
