/*
 * Holds the movers section's state, callbacks and modifier, and renders DiscoverMovers with them
 * when invoked from a composable context.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem

private class DiscoverMoversStateContent(
    private val uiState: State<DiscoverUiState.DiscoverData>,
    private val onSecurityClick: (item: AssetItem) -> Unit,
    private val onCTAClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Arguments go through unchanged and in the same order, and the state holder is not read
        // here.
        DiscoverMovers(uiState, onSecurityClick, onCTAClick, modifier)
    }
}
