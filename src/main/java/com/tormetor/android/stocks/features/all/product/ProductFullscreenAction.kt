/*
 * No-argument callback that launches openFullscreen in the view model's scope, so the work is
 * cancelled when the view model is cleared.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProductFullscreenAction(
    private val viewModel: ProductProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            openFullscreen(viewModel)
        }
    }
}
