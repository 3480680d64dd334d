/*
 * Click handler bound to one order: invoking it passes that PortfolioOrder to onOrderClick.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

internal class OrderItemClick(
    private val onOrderClick: (PortfolioOrder) -> Unit,
    private val item: PortfolioOrder,
) : () -> Unit {
    override fun invoke() {
        onOrderClick(item)
    }
}
