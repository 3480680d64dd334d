/*
 * Wraps the profile view model as a no-argument callback that forwards each click to
 * onBuySellClick with the SELL direction.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.order.OrderDirection

internal class ProductSellClickAction(
    private val viewModel: ProductProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBuySellClick(OrderDirection.SELL)
    }
}
