/*
 * Asks the view model for a savings plan action and, only when one exists, runs
 * onAddToSavingsPlanClick with it inside a coroutine on the view model scope.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProductSavingsPlanClickAction(
    private val viewModel: ProductProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.getSavingsPlanAction()?.let { savingsPlanAction ->
            viewModel.viewModelScope.launch {
                onAddToSavingsPlanClick(viewModel, savingsPlanAction)
            }
        }
    }
}
