package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.showAlert
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import kotlinx.coroutines.flow.collectLatest

// Shows a retry alert for each error and reloads the data when the user retries.
internal suspend fun observeRetryErrors(
  viewModel: PortfolioViewModel,
  activity: StocksBaseActivity
): Unit = viewModel.events.collectLatest { error ->
  with(activity) {
    // If a newer error arrives while this block is suspended, collectLatest cancels it and drops
    // this alert's result.
    val result = showAlert(
        error,
        AlertStyle.Retry
    )
    // Any other result leaves the data unchanged.
    if (result == AlertResult.ACTION) {
      viewModel.loadData()
    }
  }
}
