/*
 * Renders the product price chart as a lazy-list entry, followed by a gap. Two State holders feed
 * it: the security state, passed through unwrapTitleState, and the chart state, read as its
 * current value. User actions from the chart go back out through the constructor callbacks: the
 * market label click, time-frame changes and the full-screen request.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.money.format.LocalizedFormatter
import composeitem.ComposeHolder
import com.tormetor.android.stocks.features.all.product.chart.ProductChart
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame

internal class ChartItem(
    private val formatter: LocalizedFormatter,
    private val onMarketStateClick: () -> Unit,
    private val onChangeTimeFrame: (PriceChartTimeFrame) -> Unit,
    private val openFullscreen: () -> Unit,
    private val securityState: State<SecurityState>,
    private val chartState: State<ProductChartState>,
) : ComposeHolder {

    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // The callback names differ from the chart's parameters: onMarketStateClick becomes
        // onMarketLabelClick, and openFullscreen becomes onFullScreenClick.
        ProductChart(
            numberFormatter = formatter,
            securityState = securityState.unwrapTitleState(),
            chartState = chartState.value,
            onMarketLabelClick = onMarketStateClick,
            onChangeTimeFrame = onChangeTimeFrame,
            onFullScreenClick = openFullscreen,
        )
        Spacer(
            modifier = Modifier.height(Dimens.spacingMediumLarge)
        )
    }
}
