package com.tormetor.android.stocks.features.all.watchlist

internal class WatchlistSectionHeaderClick(
    private val onHeaderClick: (WatchlistSectionType) -> Unit,
    private val section: WatchlistSection,
) : () -> Unit {

    /**
     * Reports only the section type; the handler gets no title or items.
     */
    override fun invoke() {
        onHeaderClick(section.type)
    }
}
