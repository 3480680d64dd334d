/*
 * Maps a list index to the key of the order at that index by applying the key function.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

internal class OrdersItemKey(
    private val key: (PortfolioOrder) -> Any,
    private val items: List<PortfolioOrder>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
