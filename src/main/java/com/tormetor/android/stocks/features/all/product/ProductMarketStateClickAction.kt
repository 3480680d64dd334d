/*
 * Forwards a market state click straight to the view model, synchronously, without launching a
 * coroutine.
 */
package com.tormetor.android.stocks.features.all.product

internal class ProductMarketStateClickAction(
    private val viewModel: ProductProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onMarketStateClick()
    }
}
