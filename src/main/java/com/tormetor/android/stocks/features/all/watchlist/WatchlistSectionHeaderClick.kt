/*
 * Click handler for a section header that reports the section's SecurityType to the supplied
 * callback when invoked.
 */
package com.tormetor.android.stocks.features.all.watchlist

import com.tormetor.android.stocks.common.domain.model.security.SecurityType

internal class WatchlistSectionHeaderClick(
    private val onHeaderClick: (SecurityType) -> Unit,
    private val section: WatchlistSection,
) : () -> Unit {

    override fun invoke() {
        onHeaderClick(section.type)
    }
}
