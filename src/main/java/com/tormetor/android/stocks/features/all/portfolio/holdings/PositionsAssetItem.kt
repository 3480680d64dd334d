/*
 * Renders one asset row through securityItem, taking the display mode from the Loaded state and
 * tagging the row for tests.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.portfolio.state.Loaded
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

internal class PositionsAssetItem(
    private val onAssetClick: (AssetItem) -> Unit,
    private val state: Loaded,
) {
    @Composable
    operator fun LazyItemScope.invoke(item: AssetItem) {
        // The "POSITION_ITEM" tag is the same for every position row, so UI tests can find all
        // rows by a single name.
        securityItem(
            item,
            onAssetClick,
            state.displayMode,
            Modifier.testTag("POSITION_ITEM")
        )
    }
}
