/*
 * Launches onPositionClick with the current profile in the view model scope; while no profile is
 * loaded, the click does nothing.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProductPositionClickAction(
    private val viewModel: ProductProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.profileFlow.value?.let { security ->
            viewModel.viewModelScope.launch {
                onPositionClick(viewModel, security)
            }
        }
    }
}
