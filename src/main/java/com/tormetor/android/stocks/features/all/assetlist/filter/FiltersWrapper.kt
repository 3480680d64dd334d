/*
 * Captures the section list, the expansion lookup, both toggle callbacks and the modifier so that
 * Filters can be rendered later through a parameterless invoke.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FiltersWrapper(
    private val sections: List<AssetListFilterSection>,
    private val isHeaderExpanded: (String) -> Boolean,
    private val onHeaderToggle: (String) -> Unit,
    private val onItemToggle: (itemId: String) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // isHeaderExpanded is passed as a function rather than a fixed value, so Filters asks for
        // each section's state when it builds its list.
        Filters(
            sections = sections,
            isHeaderExpanded = isHeaderExpanded,
            onHeaderToggle = onHeaderToggle,
            onItemToggle = onItemToggle,
            modifier = modifier
        )
    }
}
