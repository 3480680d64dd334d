/*
 * Emits an OpenWhatsNewScreen event built only from the clicked item's detailsId, not the whole
 * item.
 */
package com.tormetor.android.stocks.features.all.portfolio

import app.portfolio.state.OpenWhatsNewScreen
import whatsnew.WhatsNewItem

internal suspend fun PortfolioViewModel.onWhatsNewClick(item: WhatsNewItem) {
    mutableRefreshEvents.emit(OpenWhatsNewScreen(item.detailsId))
}
