/*
 * Click handler for one section header: it passes the section's type to onHeaderClick.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

internal class PositionsSectionHeaderClick(
    private val onHeaderClick: (Any) -> Unit,
    private val section: PortfolioSection,
) : () -> Unit {
    override fun invoke() {
        onHeaderClick(section.type)
    }
}
