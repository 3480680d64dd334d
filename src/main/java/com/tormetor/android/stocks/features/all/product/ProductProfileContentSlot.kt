/*
 * The scaffold's content slot. It takes the inner padding as its receiver and renders the product
 * profile content with the captured list state and view model.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ProductProfileContentSlot(
    private val listState: LazyListState,
    private val viewModel: ProductProfileViewModel
) : @Composable PaddingValues.() -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // The padding is applied through a modifier so the content is inset by the scaffold's
        // bars.
        productProfileContent(listState, viewModel, Modifier.padding(it))
    }
}
