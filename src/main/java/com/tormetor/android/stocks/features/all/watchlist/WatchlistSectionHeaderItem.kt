/*
 * Renders one collapsible section header inside a lazy list: it resolves the section title through
 * the current Android Context, then shows WatchlistSectionHeader with that title, the expanded
 * flag and a surface-coloured, clickable modifier.
 */
package com.tormetor.android.stocks.features.all.watchlist
import com.tormetor.android.stocks.common.utils.extension.unbox
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class WatchlistSectionHeaderItem(
    private val section: WatchlistSection,
    private val onHeaderClick: (SecurityType) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val title = LocalContext.current.unbox(section.title)
        WatchlistSectionHeader(
            modifier = Modifier
                .clickable(onClick = WatchlistSectionHeaderClick(onHeaderClick, section))
                .background(MaterialTheme.colors.surface),
            title = title,
            expanded = section.expanded,
        )
    }
}
