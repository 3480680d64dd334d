/*
 * Supplies the list of product stats held by a captured loaded state.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.features.all.product.stats.ProductStats2

internal class StatsLambda(private val state: LoadedState) : () -> List<ProductStats2> {
    override fun invoke() = state.stats
}
