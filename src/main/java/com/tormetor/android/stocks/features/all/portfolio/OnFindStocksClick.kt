/*
 * Emits ErrorState.INSTANCE into the refresh events when find-stocks is clicked.
 */
package com.tormetor.android.stocks.features.all.portfolio

import app.portfolio.state.ErrorState

internal suspend fun PortfolioViewModel.onFindStocksClick() {
    mutableRefreshEvents.emit(ErrorState.INSTANCE)
}
