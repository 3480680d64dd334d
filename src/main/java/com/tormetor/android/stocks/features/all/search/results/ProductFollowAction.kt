/*
 * Binds a SearchAsset to a follow callback as a no-argument action forwarding it.
 */
package com.tormetor.android.stocks.features.all.search.results

internal class ProductFollowAction(
    private val onFollowClick: (SearchAsset) -> Unit,
    private val product: SearchAsset,
) : () -> Unit {
    override operator fun invoke() {
        onFollowClick(product)
    }
}
