/*
 * Toggles the header stored under the fixed key "pending_orders" in the header repository.
 */
package com.tormetor.android.stocks.features.all.portfolio

internal suspend fun PortfolioViewModel.onPendingOrdersHeaderClick() {
    assetHeadersRepository.toggleHeader("pending_orders")
}
