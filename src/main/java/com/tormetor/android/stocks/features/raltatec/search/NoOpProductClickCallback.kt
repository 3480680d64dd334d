/*
 * Product callback that ignores every product, for callers needing a handler.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.features.raltatec.search.Product

internal object NoOpProductClickCallback : (Product) -> Unit {
    override fun invoke(it: Product) {}
}
