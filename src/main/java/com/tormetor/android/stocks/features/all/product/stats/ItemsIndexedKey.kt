/*
 * Lazy-list key provider that passes each index and its stat to key.
 */
package com.tormetor.android.stocks.features.all.product.stats

internal class ItemsIndexedKey(
    private val key: (Int, ProductStat) -> Any,
    private val items: List<ProductStat>,
) : (Int) -> Any {

    override fun invoke(index: Int) = key(index, items[index])
}
