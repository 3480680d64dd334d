/*
 * Binds a SearchAsset to a click callback as a no-argument action forwarding it.
 */
package com.tormetor.android.stocks.features.all.search.results

internal class ProductClickAction(
    private val onProductClick: (SearchAsset) -> Unit,
    private val product: SearchAsset,
) : () -> Unit {
    override operator fun invoke() {
        onProductClick(product)
    }
}
