/*
 * Adapts a per-order content-type function into a lookup by list position, for index-based
 * callers.
 */
package com.tormetor.android.stocks.features.all.product.widget

import com.tormetor.android.stocks.features.all.product.ProductPendingOrder

private class ProductOrderContentTypeAt(
    private val contentType: (ProductPendingOrder) -> Any?,
    private val items: List<ProductPendingOrder>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list's bounds throws from the list lookup.
        return contentType(items[index])
    }
}
