/*
 * Wraps a line chart with market-state views and date, price and range markers for one product's
 * price history. setChartData turns the price timeline into chart entries, sets the axis bounds
 * and renderers, thins the x-axis labels for the selected time frame and moves any existing
 * selections onto the new data. Selections live in the entries map, keyed by a caller-chosen
 * index. addHighlight, removeEntry and highlightAtPoint each keep a highlight and a one-point dot
 * data set per selection, and updateMarkers then picks which text markers show from the selection
 * count. setChartData reads formatter, priceCurrency, priceDecimals, state and selectedTimeFrame,
 * so they should be set before it is called.
 */
package com.tormetor.android.stocks.features.all.product.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import app.marketstate.MarketStateMapper
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.PriceChartData
import com.tormetor.android.stocks.common.domain.model.security.PriceChartEntry
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import com.tormetor.android.stocks.common.utils.format.nocurrency.formatWithPrecision
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.features.all.product.chart.ProductChartState
import com.tormetor.android.stocks.features.all.renravo.resolveColor
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointD
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.BoxedString
import java.math.BigDecimal
import org.joda.time.DateTime

class ProductProfileChartView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    var onLongPress: (() -> Unit)? = null
    var onFullscreenClick: (() -> Unit)? = null
    /**
     * Invoked when the market-state label or icon is clicked while the market is not closed. The
     * lambda is read at click time, so it can be set after the listeners are installed.
     */
    var onMarketLabelClick: (() -> Unit)? = null
    /**
     * Picks the date label style and how x-axis labels are thinned. While null, setChartData
     * returns before any x-axis setup.
     */
    var selectedTimeFrame: PriceChartTimeFrame? = null

    /**
     * Formats prices, percentages and dates. When null, those texts come out null and no axis
     * value formatter is installed.
     */
    var formatter: LocalizedFormatter? = null
    var priceCurrency: String? = null
    /**
     * Used as the scale for BigMoney, for precision-only formatting and for the y-axis label
     * formatter.
     */
    var priceDecimals = 2

    /**
     * The views are bound before the field is stored, and updateMarketStateClicks must run after
     * the store because it reads `state`.
     */
    var state: ProductChartState? = null
        set(value) {
            binding.bind(value)
            field = value
            updateMarketStateClicks()
        }

    /**
     * Active selections, keyed by index. Each holds its highlight, its dot data set and the entry
     * it sits on. updateMarkers uses the map's size: one selection shows the price marker and two
     * show the range marker.
     */
    private val entries = HashMap<Int, ChartSelection>()
    private var chartData: PriceChartData? = null

    /**
     * Inflated with attachToRoot true into this layout. It is declared above the init block, so it
     * exists when init runs.
     */
    private val binding = Views(LayoutInflater.from(context).inflate(R.layout.layout_product_profile_chart_view, this, true))

    /** The layout's views, and the chart state shown on them. */
    private class Views(root: View) {
        val lineChart: LineChart = root.requireViewById(R.id.line_chart)
        val loadingIndicator: ProgressBar = root.requireViewById(R.id.loading_indicator)
        val marketStateIcon: ImageView = root.requireViewById(R.id.market_state_icon)
        val marketStateLabel: TextView = root.requireViewById(R.id.market_state_label)
        val dateMarker: TextView = root.requireViewById(R.id.date_marker)
        val priceMarker: TextView = root.requireViewById(R.id.price_marker)
        val rangePerfMarker: TextView = root.requireViewById(R.id.range_perf_marker)

        /**
         * A null state counts as no market state, no extended hours and no data. The market state
         * hides while there is no data or the chart is loading.
         */
        fun bind(state: ProductChartState?) {
            val marketState = state?.marketState
            val extendedHours = state?.isExtendedHours ?: false
            val hasData = state?.hasData() ?: false
            val hideMarketState = !hasData || state?.isLoading == true
            // During extended hours the chart is made invisible but keeps its layout space, and
            // the loading indicator below is shown in its place.
            lineChart.isInvisible = extendedHours
            marketStateIcon.setImageResource(MarketStateMapper.marketStateIcon(marketState))
            marketStateIcon.isGone = hideMarketState
            marketStateLabel.isGone = hideMarketState
            // Any other BoxedString kind shows an empty label.
            marketStateLabel.text = when (val label = MarketStateMapper.marketStateLabel(marketState)) {
                is BoxedString.Simple -> marketStateLabel.context.getString(label.resId)
                is BoxedString.Plain -> label.text
                else -> ""
            }
            loadingIndicator.isGone = !extendedHours
        }
    }

    init {
        // Skipped in layout preview, so chart styling and touch handling apply only at runtime. At
        // this point state is still null, so the market-state views start out clickable.
        if (!isInEditMode) {
            updateMarketStateClicks()
            val chart = binding.lineChart
            // The library's own drag, zoom and tap highlighting is turned off. Selections are
            // placed through addHighlight and highlightAtPoint instead.
            chart.isDragEnabled = false
            chart.isDoubleTapToZoomEnabled = false
            chart.isHighlightPerTapEnabled = false
            chart.isHighlightPerDragEnabled = false
            chart.setPinchZoom(false)
            chart.setScaleEnabled(false)

            setNoDataText(context.getString(R.string.product_profile_chart_label_no_data))
            val fontSize =
                chart.resources.getDimensionPixelOffset(R.dimen.font_size_regular).toFloat()
            chart.setNoDataTextTypeface(ResourcesCompat.getFont(context, R.font.maisonneue_demi))
            // The info paint draws the no-data text, so this sets that text's size.
            chart.getPaint(Chart.PAINT_INFO)?.textSize = fontSize
            chart.setNoDataTextColor(context.theme.resolveColor(android.R.attr.colorPrimary))
            // An empty description means no description text is drawn.
            chart.description = Description().apply { text = "" }
            chart.legend.isEnabled = false
            chart.setDrawMarkers(false)
            chart.setDrawGridBackground(false)
            // The second xAxis block further down turns the labels back on and positions them at
            // the bottom.
            chart.xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
            }
            chart.axisLeft.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
            }
            chart.axisRight.apply {
                setDrawLabels(true)
                setDrawGridLines(true)
                setDrawAxisLine(false)
                gridColor = context.theme.resolveColor(R.attr.gray90)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

                // formatter is always null during construction, so this runs only if a formatter
                // was set before init, and setChartData installs the formatter later in any case.
                formatter?.let { formatter -> valueFormatter = PriceChartValueFormatter(formatter, priceDecimals) }

                // The label count is clamped to 2..25. With state still null it is 5.
                var labelCount = state?.pointCount ?: 5
                if (labelCount > 25) {
                    labelCount = 25
                }
                setLabelCount(labelCount.coerceAtLeast(2), true)
                // getDimension returns pixels and the axis textSize takes a dp value, so this
                // divides by density. For example, 30px at density 3 gives 10, which is then
                // clamped to 6..24.
                val textSize = context.resources.getDimension(R.dimen.font_size_micro) /
                        chart.resources.displayMetrics.density
                this.textSize = textSize.coerceIn(6f, 24f)
                typeface = ResourcesCompat.getFont(context, R.font.maisonneue_demi)
                textColor = context.theme.resolveColor(R.attr.gray50)
            }

            chart.xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(true)
                position = XAxis.XAxisPosition.BOTTOM
                textSize =
                    (context.resources.getDimension(R.dimen.font_size_micro)
                            / chart.resources.displayMetrics.density)
                        .coerceIn(6f, 24f)
                typeface = ResourcesCompat.getFont(context, R.font.maisonneue_demi)
                textColor = context.theme.resolveColor(R.attr.gray50)
            }

            // Both maps start empty and are handed, together with this view, to
            // PointerTouchListener, which becomes the chart's touch listener.
            val longPresses = HashMap<Int, android.os.Handler?>()
            val pointers = HashMap<Int, android.graphics.PointF>()
            val listener = PointerTouchListener(pointers, longPresses, this)
            chart.setOnTouchListener(listener)
        }
    }

    /**
     * Initialized after the init block has run. It is cast to Animatable so it can be started, and
     * cast back to Drawable when used as an entry icon.
     */
    private val indicatorDrawable =
        ContextCompat.getDrawable(context, R.drawable.realtime_chart_indicator) as Animatable

    fun setNoDataText(text: String) {
        binding.lineChart.setNoDataText(text)
    }

    /**
     * With a currency, the value is wrapped in BigMoney and formatted, with a plus sign when
     * asChange is set. Without a currency, or when the formatter is null inside the let, it falls
     * back to precision-only formatting. It returns null when formatter is null.
     */
    private fun formatPrice(decimal: BigDecimal, asChange: Boolean = false) =
        priceCurrency?.let { isoCode ->
            val money = BigMoney(isoCode, priceDecimals, decimal)
            formatter?.format(money) {
                it.showPlusSign = asChange
            }
        } ?: formatter?.formatWithPrecision(decimal, priceDecimals)

    /**
     * The DAY frame uses relative dates and every other frame, including null, uses compact dates.
     */
    private fun formatTimeLabel(frame: PriceChartTimeFrame?, time: DateTime) =
        when (frame) {
            PriceChartTimeFrame.DAY ->
                formatter?.relativeDate()
            else ->
                formatter?.compactDate()
        }?.print(time)

    fun setChartData(data: PriceChartData) {
        // Equal data is ignored, so repeated calls do not rebuild the chart or re-snap selections.
        if (chartData == data) return
        chartData = data
        val timeline = data.pricesTimeline
        // The x value is the position in the timeline, not the time, so points are evenly spaced.
        // Each Entry carries its PriceChartEntry, which updateMarkers reads back.
        val entries = timeline.mapIndexed { i, item ->
            Entry(i.toFloat(), item.price.toFloat(), item)
        }
        val set = LineDataSet(entries, null).apply {
            setDrawValues(false)
            color = context.theme.resolveColor(android.R.attr.colorPrimary)
            setDrawCircles(false)
            isHighlightEnabled = true
            highLightColor = ContextCompat.getColor(context, R.color.primary_and_white)
            highlightLineWidth = resources.getDimension(R.dimen.chart_highlight_line_thickness)
            setDrawHorizontalHighlightIndicator(false)
            lineWidth = resources.getDimension(R.dimen.border_width)
                .coerceAtLeast(0f)
                .coerceAtMost(10f)
        }
        val lineData = LineData(set)

        binding.lineChart.also { chart ->
            val min = data.min?.toFloat()
            val max = data.max?.toFloat()
            // An empty timeline clears the chart data, so the no-data text shows.
            if (entries.isEmpty()) chart.data = null
            else chart.data = lineData

            if (entries.isNotEmpty() && min != null && max != null) {
                listOf(chart.axisRight, chart.axisLeft).forEach {
                    /* add some margin to top and bottom of the chart */
                    val margin = min * 0.0005f
                    it.axisMinimum = min - margin
                    it.axisMaximum = max * 0.0005f + max
                }
                chart.setClipValuesToContent(false)

                // The right y-axis renderer is replaced only when there are entries and both min
                // and max are known. Otherwise the previous renderer stays.
                val rangeRenderer = ChartRangeRenderer(
                    min,
                    max,
                    chart.viewPortHandler,
                    chart.axisRight,
                    chart.getTransformer(chart.axisRight.axisDependency)
                )
                chart.setRendererRightYAxis(rangeRenderer)
            }

            val axis = chart.axisRight
            // The same 2..25 clamp as in init, now using the current state's pointCount (5 when
            // state is null).
            var labelCount = state?.pointCount ?: 5
            if (labelCount > 25) {
                labelCount = 25
            }
            axis.setLabelCount(labelCount.coerceAtLeast(2), true)

            formatter?.let { f ->
                axis.valueFormatter = PriceChartValueFormatter(f, priceDecimals)
            }

            val xAxis = chart.xAxis
            // Without a time frame, the x-axis labels, selection re-snapping, invalidate and
            // realtime indicator are all skipped.
            val timeFrame = selectedTimeFrame ?: return

            // Pairs each index with its time and keeps only the first index in each time bucket.
            // For DAY with prices at 9:00, 9:30 and 10:00, indices 0 and 2 remain.
            val indicesReduced = chartData?.pricesTimeline
                ?.mapIndexed { index, chartEntry -> index to chartEntry.time }
                ?.distinctBy { (_, time) ->
                    when (timeFrame) {
                        PriceChartTimeFrame.DAY -> time.hourOfDay()
                        PriceChartTimeFrame.FIVE_DAYS -> time.dayOfYear()
                        PriceChartTimeFrame.MONTH -> time.weekOfWeekyear()
                        PriceChartTimeFrame.THREE_MONTHS -> time.monthOfYear()
                        PriceChartTimeFrame.SIX_MONTHS -> time.monthOfYear()
                        // Buckets of four months, counted from the first entry's year and offset
                        // by the current month. For example, an entry one year after the first, in
                        // month 5 while now is month 3, gives (12+5-3)/4 = 3.
                        PriceChartTimeFrame.YEAR -> {
                            ((time.year - data.pricesTimeline[0].time.year) * 12 +
                                    time.monthOfYear - DateTime.now().monthOfYear) / 4
                        }
                        PriceChartTimeFrame.FIVE_YEARS -> time.year()
                        PriceChartTimeFrame.ALL -> time.year()
                        else -> Unit
                    }
                }
                .orEmpty()

            // The x positions of the kept indices. They go to ZeroXAxisRenderer and also set the
            // label count.
            val filteredXValues = indicesReduced.map { it.first.toFloat() }
            xAxis.apply {
                setCenterAxisLabels(false)
                // One label per kept index, clamped to 2..25.
                var labelCount = filteredXValues.size
                if (labelCount > 25) {
                    labelCount = 25
                }
                setLabelCount(labelCount.coerceAtLeast(2), true)
                valueFormatter = DateAxisValueFormatter(timeFrame, formatter, indicesReduced)
            }

            chart.setXAxisRenderer(
                ZeroXAxisRenderer(
                    chart.context,
                    filteredXValues,
                    chart.viewPortHandler,
                    xAxis,
                    chart.getTransformer(null)
                )
            )

            chart.invalidate()

            // iterate over a copy, the selections are replaced while looping
            this.entries.toList().forEach { (index, value) ->
                val data = chart.data ?: return@forEach
                val y = value.entry.y
                // A missing data set or nearest entry returns from setChartData as a whole, which
                // skips the remaining selections and the indicator setup.
                val newEntry = data.dataSets.getOrNull(0)
                    ?.getEntryForXY(value.entry.x, y, DataSet.Rounding.CLOSEST) ?: return
                // Each selection is re-created under the same index, at the nearest point in the
                // new data to its old x and y.
                removeEntry(index)
                addHighlight(newEntry, index)
            }

            // The library draws values and icons only while the chart's total entry count stays
            // below this limit times the x scale. The realtime indicator icon needs that drawing
            // to happen.
            chart.setMaxVisibleValueCount(set.entryCount + 2)

            // Only when the product is tradable and the timeline is non-empty does the last point
            // get the animated indicator as its icon.
            val showRealtimeIndicator = state?.isTradable == true && set.entryCount > 0

            if (showRealtimeIndicator) {
                val entry = set.getEntryForIndex(set.entryCount - 1)
                entry.icon = indicatorDrawable as Drawable
                indicatorDrawable.start()
            }
        }
    }

    /**
     * While any selection exists, the market-state icon and label slide up by the icon's height
     * and fade out. With none, they return to place and full opacity. The slide takes 100ms and
     * the fade 75ms.
     */
    fun animateMarketState() {
        val offset = if (entries.isEmpty()) 0f else -1f
        val alpha = if (entries.isEmpty()) 1f else 0f
        binding.let {
            listOf(it.marketStateIcon, it.marketStateLabel)
        }.forEach { view ->
            view.animate().translationY(binding.marketStateIcon.height * offset)
                .setDuration(100).start()
            view.animate().alpha(alpha)
                .setDuration(75).start()
        }
    }

    private fun updateMarketStateClicks() {
        // A null state or any other market state counts as not closed, so the views stay
        // clickable.
        val isMarketClosed = state?.marketState == MarketState.MARKET_CLOSED

        with(binding) {
            if (!isMarketClosed) {
                marketStateLabel.isClickable = true
                marketStateIcon.isClickable = true
                marketStateLabel.setOnClickListener { onMarketLabelClick?.invoke() }
                marketStateIcon.setOnClickListener { onMarketLabelClick?.invoke() }
            } else {
                marketStateLabel.setOnClickListener(null)
                marketStateIcon.setOnClickListener(null)
                marketStateLabel.isClickable = false
                marketStateIcon.isClickable = false
            }
        }
    }

    fun addHighlight(entry: Entry, index: Int) {
        val chart = binding.lineChart
        // Data set index 0 is the price line, which setChartData adds first, so the highlight sits
        // on that line.
        val highlight = Highlight(entry.x, entry.y, 0)

        // A single-entry set with a transparent line, so only its circle shows as a ring-shaped
        // selection dot.
        val set = LineDataSet(listOf(entry), "").apply {
            val zeroColor = ContextCompat.getColor(context, R.color.transparent)

            color = zeroColor

            setDrawCircles(true)
            setDrawValues(false)
            isHighlightEnabled = false
            setDrawCircleHole(true)
            circleHoleColor = context.theme.resolveColor(android.R.attr.colorPrimary)
            val dotColor = context.theme.resolveColor(R.attr.colorBackground)
            setCircleColor(dotColor)
            circleRadius = resources.getDimension(R.dimen.lineChartDotRadius)
            // The hole radius is the dot radius minus the border width. For example, 6px minus 2px
            // gives a 4px hole inside a 2px ring.
            circleHoleRadius =
                resources.getDimension(R.dimen.lineChartDotRadius) -
                        resources.getDimension(R.dimen.lineChartDotBorderWidth)
        }

        // Without chart data nothing is stored. Storing overwrites any selection already under
        // this index without removing its dot set, and callers in this class call removeEntry
        // first.
        chart.data?.addDataSet(set) ?: return

        entries[index] = ChartSelection(highlight, set, entry)
        // All current selections are highlighted together, not only the new one.
        chart.highlightValues(entries.values.map { it.highlight }.toTypedArray())

        updateMarkers()
    }

    fun removeEntry(index: Int) {
        val chart = binding.lineChart
        // Highlights are cleared first, then the dot set is removed, then the remaining selections
        // are highlighted again. An unknown index only re-applies the remaining highlights.
        chart.highlightValue(null, false)
        entries[index]?.apply {
            chart.data?.let { data ->
                dataSet?.let { data.removeDataSet(it) }
            }
        }
        entries.remove(index)

        chart.highlightValues(entries.values.map { it.highlight }.toTypedArray())
    }

    fun updateMarkers() = with(binding) {
        priceMarker.apply {
            // Visibility is set at once and alpha is then animated over 100ms. One selection shows
            // the price marker, two show the range marker, and any selection shows the date
            // marker.
            visibility = if (entries.size != 1) View.INVISIBLE else View.VISIBLE
        }
        rangePerfMarker.apply {
            visibility = if (entries.size != 2) View.INVISIBLE else View.VISIBLE
        }
        dateMarker.apply {
            visibility = if (entries.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
        priceMarker.animate().alpha(if (entries.size != 1) 0f else 1f).setDuration(100).start()
        rangePerfMarker.animate().alpha(if (entries.size != 2) 0f else 1f)
            .setDuration(100).start()
        dateMarker.animate().alpha(if (entries.isEmpty()) 0f else 1f).setDuration(100)
            .start()

        if (entries.isEmpty()) return@with

        // Sorted by x and then y, so first is the earlier point and last the later one.
        val selection = entries.values.sortedWith(
            compareBy({ it.entry.x }, { it.entry.y })
        )

        // These casts rely on each entry carrying a PriceChartEntry, as the entries from
        // setChartData do.
        val prices = selection.map { (it.entry.data as PriceChartEntry).price }
        val dates = selection.map { (it.entry.data as PriceChartEntry).time }

        // Pixel positions of the first and last selection, used to place the markers horizontally.
        val start = lineChart.getTransformer(YAxis.AxisDependency.RIGHT)
            .getPixelForValues(selection.first().entry.x, selection.first().entry.y)
        val end = lineChart.getTransformer(YAxis.AxisDependency.RIGHT)
            .getPixelForValues(selection.last().entry.x, selection.last().entry.y)

        when (selection.size) {
            2 -> {
                val date = "${formatTimeLabel(selectedTimeFrame, dates.first())}" +
                        " — ${formatTimeLabel(selectedTimeFrame, dates.last())}"
                rangePerfMarker.apply {
                    // For example, a first price of 100 and a last of 110 give a diff of 10 and a
                    // change of 0.1000 (scale 4, half-up). A first price of zero throws
                    // ArithmeticException and the change becomes 0.
                    val diff = prices.last() - prices.first()
                    val first = formatPrice(diff, asChange = true)
                    val change = try {
                        diff.divide(prices.first(), 4, BigMoney.roundingHalfUp)
                    } catch (ae: ArithmeticException) {
                        BigDecimal.ZERO
                    }
                    val second = formatter?.formatPercentage(change)
                    text = "$first        $second"
                    dateMarker.text = date
                    // Centres the marker between the two points, using the width from the last
                    // measure. For example, start 100, end 300 and width 80 give 160.
                    x = ((end.x - start.x) / 2 + start.x - measuredWidth / 2).toFloat()
                }
            }
            1 -> {
                val date = formatTimeLabel(selectedTimeFrame, dates.first())
                priceMarker.apply {
                    text = formatPrice(prices.first())
                    dateMarker.text = date
                    // Centres the marker over the single point.
                    x = (start.x - measuredWidth / 2).toFloat()
                }
            }
            else -> Unit
        }
    }

    /**
     * Converts touch pixels to chart values through the right-axis transformer and takes the
     * nearest entry in data set 0. It then replaces the selection under index with that entry. If
     * no entry is found, the !! throws.
     */
    fun highlightAtPoint(x: Float, y: Float, index: Int) {
        val chart = binding.lineChart
        val data = chart.data ?: return
        val points = MPPointD.getInstance(0.0, 0.0)
        chart.getTransformer(YAxis.AxisDependency.RIGHT).getValuesByTouchPoint(x, y, points)
        val set = data.dataSets.get(0) as LineDataSet
        val newEntry = set.getEntryForXY(
            points.x.toFloat(),
            points.y.toFloat(),
            DataSet.Rounding.CLOSEST
        )
        removeEntry(index)
        addHighlight(newEntry!!, index)
    }
}
