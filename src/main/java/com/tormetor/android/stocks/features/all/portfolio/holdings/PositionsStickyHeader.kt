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
        // No remember keys: the check stays bound to the first Loaded instance, while the display
        // mode is read from state directly.
        val hasAssets = remember {
            derivedStateOf(PositionsHasAssetsState(state))
        }
        // The display mode toggles only make sense when there are positions to show.
        if (hasAssets.value) {
            positionToggles(state.displayMode, onDisplayModeChanged)
        }
    }
}
