/*
 * A composable function value that renders the product profile screen from the captured view
 * model, scaffold state, list state and back callback. Each invocation composes it from those same
 * fixed inputs.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.l3
import androidx.compose.runtime.Composable

import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

internal class ProductProfileScreenRestart(
    private val screen: UniqueScreen,
    private val viewModel: ProductProfileViewModel,
    private val scaffoldState: l3,
    private val listState: LazyListState,
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        com.tormetor.android.stocks.features.all.product.ProductProfileScreen(viewModel, scaffoldState, listState, onBack)
    }
}
