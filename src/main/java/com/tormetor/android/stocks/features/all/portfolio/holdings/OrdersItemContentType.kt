/*
 * Turns a per-order content type function into the index-based form a lazy list asks for, using
 * items[index].
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

internal class OrdersItemContentType(
    private val contentType: (PortfolioOrder) -> Any?,
    private val items: List<PortfolioOrder>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
