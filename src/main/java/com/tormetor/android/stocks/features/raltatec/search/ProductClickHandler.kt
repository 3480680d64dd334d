/*
 * Turns a product click into a one-shot navigation event on the view model, choosing REMOVE when
 * the product is already selected and ADD otherwise.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.features.raltatec.search.Product
import app.ui.inputfilter.OnceValue

internal class ProductClickHandler(private val viewModel: SavingsPlanSearchViewModel) : (Product) -> Unit {
    override fun invoke(product: Product) {
        // Matching is by id, so a different object with an equal id still counts as selected.
        val currentlySelected = viewModel.state.value.selectedProducts.any { it.id == product.id }
        val action = if (currentlySelected) SavingsPlanAction.REMOVE else SavingsPlanAction.ADD
        viewModel.mutableEventLiveData.value = OnceValue(NavigateToStock(product.item, action))
    }
}
