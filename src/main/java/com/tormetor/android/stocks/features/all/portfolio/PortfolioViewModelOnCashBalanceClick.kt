/*
 * Wraps the given interest in OpenAccruedInterest and emits it on mutableRefreshEvents for
 * observers to handle.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.features.all.portfolio.model.Interest
import app.portfolio.state.OpenAccruedInterest

internal suspend fun PortfolioViewModel.emitOpenAccruedInterest(interest: Interest) {
    mutableRefreshEvents.emit(OpenAccruedInterest(interest))
}
