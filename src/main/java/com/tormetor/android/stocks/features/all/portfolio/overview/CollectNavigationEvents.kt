/*
 * Routes view model events to a navigation collector; returns Nothing, so it ends only by
 * throwing.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import com.tormetor.android.stocks.common.app.StocksBaseActivity

internal suspend fun collectNavigationEvents(viewModel: AccountDetailsViewModel, activity: StocksBaseActivity): Nothing =
  viewModel.events.collect(NavigationEffectCollector(activity, 0))
