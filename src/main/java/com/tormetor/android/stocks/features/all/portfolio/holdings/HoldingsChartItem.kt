/*
 * Renders the portfolio disclaimers as a list item, passing them the chart flag, a derived
 * crypto-disclaimer flag and fixed padding.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.portfolio.state.Loaded
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioDisclaimers
import com.tormetor.android.stocks.ui.theme.Dimens

internal class HoldingsChartItem(
    private val hasChart: Boolean,
    private val state: Loaded,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // remember is keyed on state, so the derived state follows the current Loaded
        // instance.
        val showCryptoDisclaimer = remember(state) {
            // derivedStateOf reruns CryptoDisclaimerShown when the snapshot state it reads
            // changes, and readers recompose only when the resulting Boolean changes.
            derivedStateOf(CryptoDisclaimerShown(state))
        }
        // The State object is passed rather than its value, so the value is read inside
        // PortfolioDisclaimers.
        PortfolioDisclaimers(
            hasChart,
            showCryptoDisclaimer,
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        )
    }
}
