/*
 * Content-type provider for indexed lazy items that returns null for every index.
 */
package com.tormetor.android.stocks.features.all.product.stats

internal class ItemsIndexedContentType(
    private val items: List<ProductStat>,
) : (Int) -> Any? {

    /**
     * The lookup still throws for an index outside items.
     */
    override fun invoke(index: Int) = items[index].run { null }
}
