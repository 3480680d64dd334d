/*
 * Runs the browser screen's side effects in the caller's coroutine scope. Empty events from the
 * view model become error alerts that either retry or leave the screen, and asset updates from the
 * presenter feed the view model only while the lifecycle owner is resumed.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.navigation.voyager.popOrFinish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.collectStocksBrowserEffects(
  lifecycleOwner: LifecycleOwner,
  viewModel: StocksBrowserViewModel,
  activity: StocksBaseActivity,
  navigator: Navigator,
) {
  // Launched as a child so this collection runs alongside the lifecycle-bound collection below
  // instead of waiting for it to end.
  launch {
    viewModel.emptyEventsFlow.collect {
      // Each event gets an error with status 400 and the generic failure text as its shown reason.
      val error = HttpError(
        400,
        "",
        activity.getString(R.string.generic_failure_reason),
      )
      // Only the alert's action result retries; any other result, such as a dismissal, pops the
      // screen or finishes the activity.
      when (activity.showErrorAlert(error, AlertStyle.Retry)) {
        AlertResult.ACTION -> viewModel.retry()
        else -> navigator.popOrFinish(activity)
      }
    }
  }

  // Collection starts each time the owner reaches RESUMED and is cancelled when it drops below, so
  // updates are not collected in the background.
  lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    viewModel.presenter.observeAssets().collect(viewModel)
  }
}
