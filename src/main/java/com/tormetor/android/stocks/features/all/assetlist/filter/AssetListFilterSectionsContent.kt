/*
 * Passes the filter UI state's sections and the expand and toggle callbacks on to Filters, laid
 * out at full width.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
internal fun AssetListFilterSectionsContent(
    state: AssetListFilterUiState,
    isHeaderExpanded: (String) -> Boolean,
    onHeaderToggle: (String) -> Unit,
    onItemToggle: (String) -> Unit,
) {
    Filters(
        sections = state.sections,
        isHeaderExpanded = isHeaderExpanded,
        onHeaderClick = onHeaderToggle,
        onItemClick = remember(onItemToggle) { { item: String -> onItemToggle(item) } },
        modifier = Modifier.fillMaxWidth(),
    )
}
