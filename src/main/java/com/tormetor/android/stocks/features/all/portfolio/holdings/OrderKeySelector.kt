/*
 * Key function for order rows that keys each PortfolioOrder by its id.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

internal object OrderKeySelector : (PortfolioOrder) -> Any {
    override fun invoke(order: PortfolioOrder): Any {
        return order.id
    }
}
