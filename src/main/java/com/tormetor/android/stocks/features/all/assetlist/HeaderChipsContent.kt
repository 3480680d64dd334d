/*
 * Fills the header's chip area. The filter chips appear only when the header has filters, and a
 * search bar follows only when the query action is a SearchAction. The header state argument is
 * unused.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.appbar.HeaderState

class HeaderChipsContent(
    private val header: AssetListHeader,
    private val onTagChecked: (FilterTag<*>) -> Unit,
    private val onSetQuery: (String) -> Unit
) {
    @Composable
    operator fun invoke(state: HeaderState) {
        if (header.filters.isNotEmpty()) AssetListChips(
            filters = header.filters,
            onFilterSelect = onTagChecked
        )
        (header.queryAction as? SearchAction)?.let { SearchBar(it, onSetQuery) }
    }
}
