/*
 * Runs onKidClick with the security's key information URL inside a coroutine on the view model
 * scope.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProductKidClickAction(
    private val viewModel: ProductProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        // The URL is null when no profile or security is loaded, and it is passed on unchecked.
        val keyInformationUrl = viewModel.profileFlow.value?.security?.keyInformationURL
        viewModel.viewModelScope.launch {
            onKidClick(viewModel, keyInformationUrl)
        }
    }
}
