/*
 * Emits OpenDepositLanding as a refresh event, passed as is with no constructor call.
 */
package com.tormetor.android.stocks.features.all.portfolio

import app.portfolio.state.OpenDepositLanding

internal suspend fun PortfolioViewModel.onTopUpClick() {
    mutableRefreshEvents.emit(OpenDepositLanding)
}
