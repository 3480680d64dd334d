/*
 * Forwards every product passed in straight to the view model's onProductFollowClick, adding no
 * logic of its own.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.features.raltatec.search.Product

internal class ProductFollowClickHandler(private val viewModel: SavingsPlanSearchViewModel) : (Product) -> Unit {
    override fun invoke(product: Product) {
        viewModel.onProductFollowClick(product)
    }
}
