/*
 * Renders a clickable, expandable header for one portfolio section; its subtitle joins a
 * pluralised asset count with the section's total value.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.R

internal class PositionsSectionItem(
    private val section: PortfolioSection,
    private val onHeaderClick: (Any) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val securityQuantity = section.assets.size
        // The count is passed twice, once to pick the plural form and once as the format argument;
        // for example, 3 assets selects the form for 3 and fills in 3.
        val headerStringHolder = LocalContext.current.resources.getQuantityString(
            R.plurals.portfolio_screen_asset_class_header_subtitle,
            securityQuantity,
            securityQuantity
        )
        val headerText = section.header.resolve()
        // The two parts are joined by a middle dot (U+00B7), giving "<count text> · <totalValue>".
        val headerSubtitle = "$headerStringHolder \u00b7 ${section.totalValue}"
        // A tap on the header sends section.type to onHeaderClick through
        // PositionsSectionHeaderClick.
        expandableSectionHeader(
            text = headerText,
            subtitle = headerSubtitle,
            isExpanded = section.expanded,
            modifier = Modifier.clickable(
                onClick = PositionsSectionHeaderClick(onHeaderClick, section),
            )
        )
    }
}
