/*
 * Passes its modifier, state holder and five callbacks unchanged to AssetListFilterSheetLayout.
 * Headers and items are addressed by String id, and handing over State instead of its value leaves
 * the read to the layout.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

@Composable
fun AssetListFilterContent(
    modifier: Modifier,
    uiState: State<AssetListFilterUiState>,
    isHeaderExpanded: (String) -> Boolean,
    onHeaderToggle: (String) -> Unit,
    onClear: () -> Unit,
    onSubmit: () -> Unit,
    onItemToggle: (String) -> Unit,
) {
    AssetListFilterSheetLayout(
        modifier = modifier,
        uiState = uiState,
        isHeaderExpanded = isHeaderExpanded,
        onHeaderToggle = onHeaderToggle,
        onClear = onClear,
        onSubmit = onSubmit,
        onItemToggle = onItemToggle,
    )
}
