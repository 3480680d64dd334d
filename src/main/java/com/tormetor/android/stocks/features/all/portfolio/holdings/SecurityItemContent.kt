/*
 * Captures an asset, its click callback, the display mode and a modifier, and passes them in that
 * order to securityItem when invoked as a composable; unlike PositionsAssetItem, the caller
 * supplies the modifier.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode

internal class SecurityItemContent(
    private val item: AssetItem,
    private val onAssetClick: (AssetItem) -> Unit,
    private val displayMode: SecurityDisplayMode,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        securityItem(item, onAssetClick, displayMode, modifier)
    }
}
