/*
 * Draws the portfolio's account-value chart from a ChartState. A Loaded state shows the min and
 * max labels, the line and, when the state has them, the time-frame buttons. An error state shows
 * a no-data message, with a retry when the state allows it. Any other state keeps an empty block
 * of ChartHeight. The time-frame buttons and the retry both report through onSelectTimeFrame, so a
 * retry is the same call as picking a time frame again. ChartLoadingShimmerEffect is a separate
 * placeholder that callers show in place of the chart while it loads.
 */
package com.tormetor.android.stocks.features.all.portfolio.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.PriceChartData
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormatOptions
import com.tormetor.android.stocks.ui.theme.Dimens
import java.math.BigDecimal

/** The account-value chart of the portfolio list. */
object AccountChartUtils {

    /**
     * The chart of a [Loaded] state with its time frames, or the error of a failed load with a
     * retry when it is allowed; other states draw an empty chart area. A long press on the chart
     * is reported through [onLongPress].
     */
    @Composable
    fun AccountChart(
        formatter: LocalizedFormatter,
        state: ChartState,
        onSelectTimeFrame: (PriceChartTimeFrame) -> Unit,
        onLongPress: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier = modifier.fillMaxWidth()) {
            // Only Loaded and ChartErrorState get content. Every other state falls to the last
            // branch, whose fixed-height block keeps the space the chart would use.
            when (state) {
                is Loaded -> {
                    ChartRange(formatter, state.chartData)
                    ChartLine(state.chartData, onLongPress)
                    // A null timeFrames list leaves out the whole button row, not just the
                    // selection.
                    state.timeFrames?.let { TimeFrames(it, state.selectedTimeFrame, onSelectTimeFrame) }
                }

                is ChartErrorState -> Box(
                    modifier = Modifier.fillMaxWidth().height(ChartHeight),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = stringResource(R.string.product_profile_chart_label_no_data))
                        if (state.allowRefresh) {
                            // Retry goes through the time-frame callback with the frame that was
                            // last selected, or DAY when none was.
                            TextButton(onClick = { onSelectTimeFrame(state.selectedTimeFrame ?: PriceChartTimeFrame.DAY) }) {
                                Text(text = stringResource(R.string.common_retry))
                            }
                        }
                    }
                }

                else -> Box(modifier = Modifier.fillMaxWidth().height(ChartHeight))
            }
        }
    }

    @Composable
    private fun ChartRange(formatter: LocalizedFormatter, data: PriceChartData) {
        // This options block changes nothing, so both labels keep the formatter's own decimal
        // settings.
        val plain = { _: DecimalFormatOptions -> }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // A missing minimum or maximum is labelled as zero. The line, by contrast, falls back
            // to the points' own extremes.
            Text(text = formatter.format(data.min ?: BigDecimal.ZERO, plain), style = MaterialTheme.typography.caption)
            Text(text = formatter.format(data.max ?: BigDecimal.ZERO, plain), style = MaterialTheme.typography.caption)
        }
    }

    /** The account values from oldest to newest, scaled between the data's minimum and maximum. */
    @Composable
    private fun ChartLine(data: PriceChartData, onLongPress: () -> Unit) {
        val color = MaterialTheme.colors.secondary
        // Points are sorted by time, so the x position follows the timeline whatever order
        // pricesTimeline arrives in. Prices become Float here only for drawing.
        val points = data.pricesTimeline.sortedBy { it.time.millis }.map { it.price.toFloat() }
        // The bounds fall back to the data's min and max, then to the points' own extremes, then
        // to 0. For example, with no min and points 5, 3 and 8, the minimum is 3.
        val min = data.min?.toFloat() ?: points.minOrNull() ?: 0f
        val max = data.max?.toFloat() ?: points.maxOrNull() ?: 0f
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(ChartHeight)
                .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall)
                .pointerInput(Unit) { detectTapGestures(onLongPress = { onLongPress() }) },
        ) {
            // No points means nothing is drawn. The canvas still takes its size and still takes
            // long presses.
            if (points.isEmpty()) return@Canvas
            // A zero or negative spread becomes 1 to avoid dividing by zero. If min and max are
            // both 100, every point lands at y = height, the bottom edge.
            val range = (max - min).takeIf { it > 0f } ?: 1f
            // Points are spread evenly across the width: 5 points on 400 px give a step of 100, so
            // x runs 0, 100 … 400. A single point gets a step of 0 and sits at x = 0.
            val stepX = if (points.size > 1) size.width / (points.size - 1) else 0f
            val path = Path()
            // Canvas y grows downward, so the value is flipped: min maps to the bottom and max to
            // the top. With min 100, max 200 and a height of 180, the value 150 lands at y = 180 −
            // 0.5 × 180 = 90.
            points.forEachIndexed { index, value ->
                val offset = Offset(index * stepX, size.height - (value - min) / range * size.height)
                // The first point starts the path. Each later point adds a straight segment to it.
                if (index == 0) path.moveTo(offset.x, offset.y) else path.lineTo(offset.x, offset.y)
            }
            // The 2 dp stroke width is converted to pixels for the current density.
            drawPath(path, color, style = Stroke(width = 2.dp.toPx()))
        }
    }

    /**
     * One button per time frame, in list order. The one equal to selected gets a tinted background
     * and bold text.
     */
    @Composable
    private fun TimeFrames(
        timeFrames: List<PriceChartTimeFrame>,
        selected: PriceChartTimeFrame,
        onSelectTimeFrame: (PriceChartTimeFrame) -> Unit,
    ) {
        // The context is read here because timeFrame.format needs it to build each label.
        val context = LocalContext.current
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            timeFrames.forEach { timeFrame ->
                val isSelected = timeFrame == selected
                TextButton(
                    onClick = { onSelectTimeFrame(timeFrame) },
                    modifier = if (isSelected) Modifier.background(MaterialTheme.colors.secondary.copy(alpha = 0.2f)) else Modifier,
                ) {
                    Text(
                        text = timeFrame.format(context),
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }

    /**
     * This height is shared by the line's canvas, the error box and the empty block.
     * ChartLoadingShimmerEffect repeats 180.dp as a literal, so changing this value does not
     * change the placeholder.
     */
    private val ChartHeight = 180.dp
}

/** The chart's place while the chart is loading: a plain block of the chart's size. */
@Composable
fun ChartLoadingShimmerEffect(modifier: Modifier = Modifier) {
    // The padding comes before height, so the 180 dp block and its background sit inside the
    // padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall)
            .height(180.dp)
            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.08f)),
    )
}
