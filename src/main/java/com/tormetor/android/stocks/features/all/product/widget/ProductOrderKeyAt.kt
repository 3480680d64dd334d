/*
 * Turns a per-order key function into a lookup by list index that always yields a non-null key.
 */
package com.tormetor.android.stocks.features.all.product.widget

import com.tormetor.android.stocks.features.all.product.ProductPendingOrder

private class ProductOrderKeyAt(
    private val key: (ProductPendingOrder) -> Any,
    private val items: List<ProductPendingOrder>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
