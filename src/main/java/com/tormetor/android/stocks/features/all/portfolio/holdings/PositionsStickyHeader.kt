package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.portfolio.state.Loaded

internal class PositionsStickyHeader(
    private val state: Loaded,
    private val onDisplayModeChanged: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Keyed on state: the check follows the current Loaded instance, while the display
        // mode is read from state directly.
        val hasAssets = remember(state) {
            derivedStateOf(PositionsHasAssetsState(state))
        }
        // The display mode toggles only make sense when there are positions to show.
        if (hasAssets.value) {
            positionToggles(state.displayMode, onDisplayModeChanged)
        }
    }
}
