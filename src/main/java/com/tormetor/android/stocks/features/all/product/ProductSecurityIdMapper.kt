/*
 * Ignores the content of each incoming UI state and forwards the current profile's security
 * identifier downstream, or null when no profile is loaded.
 */
package com.tormetor.android.stocks.features.all.product

import kotlinx.coroutines.flow.FlowCollector

internal class ProductSecurityIdMapper(
    private val upstream: FlowCollector<String?>,
    private val viewModel: ProductProfileViewModel
) : FlowCollector<ProductProfileUiState> {

    override suspend fun emit(value: ProductProfileUiState) {
        val transformed = viewModel.profileFlow.value?.security?.identifier
        upstream.emit(transformed)
    }
}
