/*
 * Renders the extended-hours risk disclaimer for the market state held in the chart state, with
 * horizontal and top padding and no trailing gap.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import composeitem.ComposeHolder
import com.tormetor.android.stocks.features.all.product.widget.ExtendedHoursRiskDisclaimer
import com.tormetor.android.stocks.ui.theme.Dimens

internal class MarketStateItem(
    private val onMarketStateClick: () -> Unit,
    private val chartState: State<ProductChartState>,
) : ComposeHolder {

    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // The derived state is rebuilt whenever chartState.value changes, because that value is
        // the remember key. MarketStateProvider is passed directly as the calculation because it
        // is a () -> MarketState.
        val marketState = remember(chartState.value) {
            derivedStateOf(MarketStateProvider(chartState))
        }
        ExtendedHoursRiskDisclaimer(
            market = marketState.value,
            onClick = onMarketStateClick,
            modifier = Modifier
                .padding(horizontal = Dimens.spacingLarge)
                .padding(top = Dimens.spacingSmall)
        )
    }
}
