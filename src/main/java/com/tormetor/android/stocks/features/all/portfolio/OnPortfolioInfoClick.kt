/*
 * Emits NoDataState.INSTANCE as a refresh event when portfolio info is clicked.
 */
package com.tormetor.android.stocks.features.all.portfolio

import app.portfolio.state.NoDataState

internal suspend fun PortfolioViewModel.onPortfolioInfoClick() {
    mutableRefreshEvents.emit(NoDataState.INSTANCE)
}
