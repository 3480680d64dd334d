/*
 * Wraps the clicked order in OpenOrderDetails and emits it as a refresh event.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import app.portfolio.state.OpenOrderDetails

internal suspend fun PortfolioViewModel.onOrderClick(order: SecurityOrder) {
    mutableRefreshEvents.emit((OpenOrderDetails(order)))
}
