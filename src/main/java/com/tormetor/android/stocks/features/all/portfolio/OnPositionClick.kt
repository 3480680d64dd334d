/*
 * Emits an OpenProductProfile event carrying the clicked AssetItem; since it suspends, it must run
 * inside a coroutine.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import app.portfolio.state.OpenProductProfile

internal suspend fun PortfolioViewModel.onPositionClick(item: AssetItem) {
    mutableRefreshEvents.emit(OpenProductProfile(item))
}
