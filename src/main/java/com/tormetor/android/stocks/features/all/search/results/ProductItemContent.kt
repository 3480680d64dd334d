/*
 * Wraps the Product composable in a composable function object. The asset, both callbacks and the
 * modifier are fixed at construction, and each invoke passes them unchanged to Product.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ProductItemContent(
    private val product: SearchAsset,
    private val onProductClick: (SearchAsset) -> Unit,
    private val onFollowClick: (SearchAsset) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Product(
            product = product,
            onProductClick = onProductClick,
            onFollowClick = onFollowClick,
            modifier = modifier
        )
    }
}
