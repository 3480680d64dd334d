/*
 * Supplies the pending orders list held by a captured loaded state.
 */
package com.tormetor.android.stocks.features.all.product

internal class OrdersLambda(private val state: LoadedState) : () -> List<ProductPendingOrder> {
    override fun invoke() = state.pendingOrders
}
