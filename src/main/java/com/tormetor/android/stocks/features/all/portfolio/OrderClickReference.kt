/*
 * Order click handler that maps the tapped PortfolioOrder back to the matching order in the
 * current portfolio by id, then passes it to onOrderClick in viewModelScope.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.features.all.portfolio.holdings.PortfolioOrder
import kotlinx.coroutines.launch

class OrderClickReference(
    private val receiver: PortfolioViewModel
) : Function1<PortfolioOrder, Unit> {
    override fun invoke(p0: PortfolioOrder) {
        // If no portfolio is loaded yet, there is nothing to match against, so the click is
        // ignored.
        val portfolio = receiver.mutablePortfolio.value ?: return
        // Matching is by id only, and the first match wins.
        val order = portfolio.orders.allOrders.find { it.order.id == p0.id } ?: return
        receiver.viewModelScope.launch {
            receiver.onOrderClick(order)
        }
    }
}
