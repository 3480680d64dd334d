/*
 * Draws the account value chart as a lazy list item. It forwards the formatter, a ChartState fixed
 * at construction and the time-frame and long-press callbacks to AccountChartUtils.AccountChart.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.features.all.portfolio.chart.AccountChartUtils
import com.tormetor.android.stocks.features.all.portfolio.chart.ChartState
import com.tormetor.android.stocks.ui.theme.Dimens

class LoggedInChartItem(
    private val formatter: LocalizedFormatter,
    private val chartState: ChartState,
    private val onSelectTimeFrame: (com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame) -> Unit,
    private val onChartLongPress: () -> Unit
) {
    /**
     * The bottom contentSpacing padding keeps the chart apart from the next row. The
     * ACCOUNT_CHART_FRAGMENT tag lets UI tests find it, and any test that looks it up breaks if
     * the tag changes.
     */
    @Composable
    fun LazyItemScope.Content() = AccountChartUtils.AccountChart(formatter = formatter, state = chartState, onSelectTimeFrame = onSelectTimeFrame, onLongPress = onChartLongPress, modifier = Modifier.padding(bottom = Dimens.contentSpacing).testTag("ACCOUNT_CHART_FRAGMENT"))
}
