/*
 * No-argument callback that launches onCryptoClick in the view model's scope, so the handler is
 * cancelled together with the view model.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProductCryptoClickAction(
    private val viewModel: ProductProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            onCryptoClick(viewModel)
        }
    }
}
