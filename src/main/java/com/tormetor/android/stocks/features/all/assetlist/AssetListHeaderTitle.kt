/*
 * Builds the expanded toolbar label for filterable asset lists and opens the filter sheet when the
 * label is tapped. The label shows the active filter count.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.appbar.ExpandedToolbar

internal class AssetListHeaderTitle(private val header: AssetListHeader, private val onShowSheet: () -> Unit) {
    @Composable
    operator fun invoke() {
        if (header.action is FilterAction) {
            val actionTitle = stringResource(R.string.asset_list_etf_header_action_title)
            // The label is cached against header.filters only, so it is rebuilt when the filter
            // list changes.
            ExpandedToolbar(onClick = onShowSheet, label = remember(header.filters) {
                // Example: three filters give " (3)" and a label like "Title (3)"; an empty list
                // leaves the action title alone.
                val filterPostfix = if (header.filters.isEmpty()) {
                    ""
                } else {
                    " (${header.filters.size})"
                }
                "$actionTitle$filterPostfix"
            })
        }
    }
}
