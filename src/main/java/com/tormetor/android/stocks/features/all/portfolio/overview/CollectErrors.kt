/*
 * Routes each error the view model emits to an alert collector tied to the activity.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import com.tormetor.android.stocks.common.app.StocksBaseActivity

internal suspend fun collectErrors(viewModel: AccountDetailsViewModel, activity: StocksBaseActivity): Nothing =
  viewModel.errors.collect(ErrorAlertCollector(viewModel, activity))
