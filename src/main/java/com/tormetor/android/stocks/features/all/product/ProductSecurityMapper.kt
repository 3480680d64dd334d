/*
 * On every UI state emission, forwards the security of the view model's current profile to the
 * upstream collector. The state serves only as a trigger, and null passes through when no profile
 * is loaded.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.coroutines.flow.FlowCollector

internal class ProductSecurityMapper(
    private val upstream: FlowCollector<Security?>,
    private val viewModel: ProductProfileViewModel
) : FlowCollector<ProductProfileUiState> {

    override suspend fun emit(value: ProductProfileUiState) {
        val transformed = viewModel.profileFlow.value?.security
        upstream.emit(transformed)
    }
}
