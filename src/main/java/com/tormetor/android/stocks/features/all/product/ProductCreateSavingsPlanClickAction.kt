/*
 * Turns a click into a coroutine on the view model's scope that runs onCreateSavingsPlanClick with
 * the current profile.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProductCreateSavingsPlanClickAction(
    private val viewModel: ProductProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        // The profile is read once at click time; while it is still null the click is dropped and
        // no coroutine starts.
        viewModel.profileFlow.value?.let { profile ->
            viewModel.viewModelScope.launch {
                onCreateSavingsPlanClick(viewModel, profile)
            }
        }
    }
}
