/*
 * Adds a section's header to the lazy list as a single item keyed by the section title, so section
 * titles must be unique because they serve as item keys.
 */
package com.tormetor.android.stocks.features.all.watchlist
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

import androidx.compose.foundation.lazy.LazyListScope

internal class WatchlistSectionItems(
    private val section: WatchlistSection,
    private val onHeaderClick: (SecurityType) -> Unit,
) {

    fun invoke(scope: LazyListScope) {
        scope.item(
            key = section.title,
            content = { WatchlistSectionHeaderItem(section, onHeaderClick).invoke(this) },
        )
    }
}
