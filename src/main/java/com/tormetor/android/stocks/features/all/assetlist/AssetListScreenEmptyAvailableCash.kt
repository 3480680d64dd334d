/*
 * Composable wrapper that renders EmptyAvailableCash with top-up and price search callbacks and a
 * modifier captured at construction time.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AssetListScreenEmptyAvailableCash(
    private val onTopUpClick: () -> Unit,
    private val onPriceSearchClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        EmptyAvailableCash(onTopUpClick, onPriceSearchClick, modifier)
    }
}
