/*
 * Shows a price timeline as a line chart and lets the user press on it to select one point or, in
 * fullscreen, two points at once. updateData turns PriceChartData into index-spaced entries, sets
 * the padded y range and the axis renderers, then rebuilds any selections that are still active.
 * The touch listener tracks fingers by pointer ID and, after a short delay, maps each finger to
 * the nearest price entry. Each selection adds a one-entry dot dataset to the chart data and a
 * highlight, and is stored in chartSelections. updateMarkers then reads that map to show either
 * one price and date or the change between two entries.
 */
package com.tormetor.android.stocks.app.product.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import cd.ChartViewState
import ch.ColorUtils
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.security.PriceChartData
import com.tormetor.android.stocks.domain.model.security.PriceChartEntry
import com.tormetor.android.stocks.domain.model.security.PriceChartTimeFrame
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointD
import gd.PriceValueFormatter
import gd.RangeYAxisRenderer
import gd.TimelineAxisFormatter
import gd.TimelineXAxisRenderer
import app.money.format.MoneyFormatter as NumberFormats
import java.math.BigDecimal
import org.joda.time.DateTime
import sh.ProductProfileChartViewBinding

/**
 * The chart's own tap, drag and zoom handling is turned off in init, so selection comes only from
 * the touch listener set up there; callers read the result through onChartEntrySelected and
 * onLongPress.
 */
class ProductProfileChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    styleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, styleRes) {
    /**
     * dataSet is the extra one-entry dot dataset added to the chart data; clearSelection removes
     * it by reference, and entry keeps x and y so the dot can be found again after new data
     * arrives.
     */
    data class ChartSelection(var highlight: Highlight, var dataSet: LineDataSet, var entry: Entry)

    /**
     * Attaches the inflated layout to this view, so the chart and the marker labels are children
     * of this ConstraintLayout.
     */
    private val viewBinding = ProductProfileChartViewBinding.inflate(LayoutInflater.from(context), this, true)

    var chartLoading: Boolean = false
    /**
     * Keyed by pointer ID; its size (one or two) chooses which markers updateMarkers shows.
     */
    private val chartSelections = hashMapOf<Int, ChartSelection>()

    /**
     * Needed for x-axis labels; while it is null, updateData returns at the x-axis step and skips
     * the steps that follow it.
     */
    var selectedTimeFrame: PriceChartTimeFrame? = null

    /**
     * The last data drawn; updateData compares against it to skip repeats, and collapseTimeline
     * reads it.
     */
    private var priceChartData: PriceChartData? = null

    /**
     * Called with false on every clearSelection and true on every select, so moving a finger
     * reports false then true.
     */
    var onChartEntrySelected: ((Boolean) -> Unit)? = null
    /**
     * Fires 150 ms after a press, and only if exactly one finger is tracked at that moment.
     */
    var onLongPress: (() -> Unit)? = null
    /**
     * In fullscreen, two fingers can be tracked and the fullscreen button is hidden by updateData.
     */
    var isFullscreen = false


    var state: ChartViewState? = null
        set(value) {
            // The binding's state is set before the backing field, and the button is shown when
            // there is no state or fullscreen is available.
            viewBinding.state = value
            field = value
            viewBinding.fullscreenButton.visibility =
                if (value == null || value.isFullscreenAvailable) View.VISIBLE else View.GONE
        }

    var onFullscreenClick: (() -> Unit)? = null

    init {
        chartLoading = true
        // Skipped in the layout editor preview, where chart setup and listeners are not wanted.
        if (!isInEditMode) {
            viewBinding.fullscreenButton.setOnClickListener { onFullscreenClick?.invoke() }

            viewBinding.lineChart.apply {
                isDragEnabled = false
                isDoubleTapToZoomEnabled = false
                isHighlightPerTapEnabled = false
                isHighlightPerDragEnabled = false
                setPinchZoom(false)
                setScaleEnabled(false)
                // Calls the view's own setNoDataText so the chart gets the default string
                // resource.
                this@ProductProfileChartView.setNoDataText()

                setNoDataTextTypeface(ResourcesCompat.getFont(context, R.font.maisonneue_demi))
                // The chart draws the no-data text with its info paint, so this sets that text's
                // size.
                getPaint(Chart.PAINT_INFO).textSize =
                    resources.getDimensionPixelOffset(R.dimen.font_size_regular)
                        .toFloat()
                setNoDataTextColor(ColorUtils.getColor(context.theme, R.attr.colorPrimary))

                description = Description().apply { text = "" }
                legend.isEnabled = false
                setDrawMarkers(false)
                setDrawGridBackground(false)

                xAxis.apply {
                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    setDrawLabels(false)
                }

                axisLeft.apply {
                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    setDrawLabels(false)
                }

                // Only the right axis draws labels and grid lines; the left axis stays hidden but
                // gets the same range in setYAxisRange.
                axisRight.apply {
                        setDrawGridLines(true)
                        setDrawAxisLine(false)
                        setDrawLabels(true)
                        gridColor = ContextCompat.getColor(context, R.color.gray_light_black_shade)
                        setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                        // updateData applies this formatter again, so a formatter set after
                        // construction still reaches the labels.
                        formatter?.run { valueFormatter = PriceValueFormatter(this, priceDecimals) }

                        // The second argument forces exactly this many labels, spread evenly
                        // between the axis minimum and maximum.
                        setLabelCount(state?.numberOfYAxisLabels ?: 5, true)
                        // Divided by density because the chart library's setTextSize takes dp and
                        // converts it to pixels again.
                        textSize = context.resources.getDimension(R.dimen.font_size_micro) / resources.displayMetrics.density
                        typeface = ResourcesCompat.getFont(context, R.font.maisonneue_demi)
                        textColor = ContextCompat.getColor(context, R.color.chart_gray)
                }

                // Overrides the earlier x-axis setup: labels are drawn here, at the bottom.
                xAxis.apply {
                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    setDrawLabels(true)
                    textSize = context.resources.getDimension(R.dimen.font_size_micro) / resources.displayMetrics.density
                    typeface = ResourcesCompat.getFont(context, R.font.maisonneue_demi)
                    position = XAxis.XAxisPosition.BOTTOM
                    textColor = ContextCompat.getColor(context, R.color.chart_gray)
                }

            }
            setupTouchListener()
        }

    }

    /**
     * With no argument, the chart shows the string resource for no data.
     */
    fun setNoDataText(text: String = context.getString(R.string.product_profile_chart_label_no_data)) {
        viewBinding.lineChart.setNoDataText(text)
    }


    /**
     * Pads each bound by 0.05% of its own value so the line does not touch the edges; with min 100
     * and max 200 the axes run from 99.95 to 200.1.
     */
    private fun setYAxisRange(min: Float, max: Float) {
        viewBinding.lineChart.apply {
            val offset = 0.0005f
            val offsetMultiplier = offset * min
            listOf(axisRight, axisLeft).forEach {
                it.axisMinimum = min - offsetMultiplier
                it.axisMaximum = max + (offset * max)
            }
        }
    }

    /**
     * When set, formatPrice formats prices as money in this currency; when null, numbers are
     * formatted without a currency.
     */
    var priceCurrency: String? = null
    /**
     * Without a formatter, axis labels keep the library default and the marker texts are null.
     */
    var formatter: NumberFormats? = null

    /**
     * Decimals used both for the y-axis labels and for the prices in the markers.
     */
    var priceDecimals: Int = 2

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        val chart = viewBinding.lineChart

        // Both maps live only in this listener and are keyed by pointer ID, which stays stable for
        // a finger while its index can change.
        val pointerMap = HashMap<Int, PointF>()
        val handlerMap = HashMap<Int, Handler?>()

        chart.setOnTouchListener { view, event ->

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    // A press beyond the limit is not tracked, so its later move and up events are
                    // ignored; with one allowed finger, any tracked finger blocks a new one.
                    val allowedPointers = if (isFullscreen) 2 else 1
                    if (pointerMap.size > allowedPointers - 1) return@setOnTouchListener false

                    // actionIndex points at the finger that went down in this event, which may not
                    // be index 0 on a secondary press.
                    val finger = event.actionIndex
                    val pointerId = event.getPointerId(finger)

                    val x = event.getX(finger)
                    val y = event.getY(finger)
                    pointerMap[pointerId] = PointF(x, y)
                    // One handler per finger, so lifting that finger cancels only its own pending
                    // selection.
                    handlerMap[pointerId] = Handler(Looper.getMainLooper())
                    // The selection uses the press coordinates captured here. A finger lifted
                    // within 150 ms never selects, because the up branch removes this callback
                    // first.
                    handlerMap[pointerId]?.postDelayed(
                        {
                            updatePriceIndicatorPosition(x, y, pointerId)
                            if (pointerMap.size == 1)
                                onLongPress?.invoke()
                        },
                        150L
                    )
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                    val finger = event.actionIndex
                    val pointerId = event.getPointerId(finger)

                    // A cancelled gesture ends every tracked finger at once.
                    if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
                        // All pending delayed selections are dropped before the maps are cleared,
                        // so none fires after the cancel.
                        handlerMap.values.forEach { it?.removeCallbacksAndMessages(null) }
                        handlerMap.clear()
                        pointerMap.clear()
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        // Copies the keys because clearSelection removes entries from the map
                        // while it iterates.
                        chartSelections.keys.toList().forEach { clearSelection(it) }
                        updateMarkers()
                        return@setOnTouchListener false
                    }

                    // Ignores fingers that were refused at press time.
                    if (!pointerMap.containsKey(pointerId)) return@setOnTouchListener false

                    pointerMap.remove(pointerId)
                    // Cancels the delayed selection if it has not run yet.
                    handlerMap[pointerId]?.removeCallbacksAndMessages(null)
                    handlerMap.remove(pointerId)

                    if (pointerMap.isEmpty()) {
                        // No more fingers on this chart, allow scrolling again
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }

                    // Runs even for a finger that never got a selection, which still resets the
                    // highlights and reports false.
                    clearSelection(event.getPointerId(event.actionIndex))
                    //hide the markers if the selection is now empty
                    updateMarkers()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves are ignored until at least one finger is tracked.
                    if (pointerMap.isEmpty()) return@setOnTouchListener false
                    // Tell parent not to handle vertical scrolling, we want the touch events
                    view.parent.requestDisallowInterceptTouchEvent(true)

                    if (event.pointerCount > 0) {
                        // Each tracked finger's current position reselects its entry; extra
                        // untracked fingers are skipped.
                        for (pointerIndex in 0 until event.pointerCount) {
                            val pointerId = event.getPointerId(pointerIndex)
                            if (pointerMap.containsKey(pointerId))
                                updatePriceIndicatorPosition(event.getX(pointerIndex), event.getY(pointerIndex), event.getPointerId(pointerIndex))
                        }
                    }
                }
            }

            // Every branch returns false, so the chart's own touch handling still receives each
            // event.
            return@setOnTouchListener false
        }
    }

    private fun updateLastEntryDrawable(dataSet: LineDataSet) {
        // An empty dataset has no last entry to mark.
        if (dataSet.entryCount <= 0) return
        val lastEntry = dataSet.getEntryForIndex(dataSet.entryCount - 1)
        // The same animated drawable is used as the icon of the newest entry, and starting it runs
        // its animation.
        lastEntry.icon = realtimeIndicator as Drawable
        realtimeIndicator.start()
    }

    private fun updatePriceIndicatorPosition(xPixels: Float, yPixels: Float, pointerId: Int) {
        val chart = viewBinding.lineChart
        // With no chart data there is nothing to select.
        val data = chart.data ?: return

        val viewPosition = MPPointD.getInstance(0.0, 0.0)
        // Converts screen pixels to chart values with the right axis's transformer, the same one
        // used for marker positions.
        chart.getTransformer(YAxis.AxisDependency.RIGHT)
            .getValuesByTouchPoint(xPixels, yPixels, viewPosition)

        // Dataset 0 is the price line; selection dots are added after it, so they are never picked
        // here.
        val dataSet = data.dataSets[0]
        val newClosest = dataSet.getEntryForXValue(viewPosition.x.toFloat(), viewPosition.y.toFloat())

        // Clearing first removes this finger's old dot, so each finger has at most one selection.
        clearSelection(pointerId)
        select(newClosest, pointerId)
    }

    /**
     * Update pass new data points into the chart.
     */
    fun updateData(data: PriceChartData) {
        // Data equal to the last data drawn is a no-op, so repeated emissions do not rebuild the
        // chart or reset selections.
        if (this.priceChartData == data) return

        this.priceChartData = data
        if (state?.isFullscreenAvailable == true)
            // INVISIBLE keeps the button's layout space while it is hidden in fullscreen.
            viewBinding.fullscreenButton.visibility = if (isFullscreen) View.INVISIBLE else View.VISIBLE

        // x is the list index, not the time, so points are evenly spaced; three prices get x 0, 1
        // and 2. The PriceChartEntry is kept as entry data for the markers.
        val entries = data.pricesTimeline.mapIndexed { index, item ->
            Entry(index.toFloat(), item.price.toFloat(), item)
        }

        val dataSet = LineDataSet(entries, null)
        val lineData = LineData(dataSet)
        configureAppearanceForLineChart(dataSet)

        viewBinding.lineChart.apply {
            // Null data makes the chart show its no-data text.
            this.data = if (entries.isEmpty()) null else lineData

            val min = data.min?.toFloat()
            val max = data.max?.toFloat()
            // When a bound is missing or the timeline is empty, the previous axis range and
            // renderer stay in place.
            if (min != null && max != null && data.pricesTimeline.isNotEmpty()) {
                setYAxisRange(min, max)
                // Lets drawing go past the content area, so points near the padded edges are not
                // clipped.
                setClipValuesToContent(false)

                rendererRightYAxis = RangeYAxisRenderer(
                    min,
                    max,
                    viewPortHandler,
                    axisRight,
                    getTransformer(axisRight.axisDependency)
                )
            }

            // Reapplied on each update because state and formatter may be set after init ran.
            axisRight.run {
                setLabelCount(state?.numberOfYAxisLabels ?: 5, true)
                formatter?.run { valueFormatter = PriceValueFormatter(this, priceDecimals) }
            }

        }

        viewBinding.lineChart.xAxis.run {
            // Returns from updateData, not only from this block, when no time frame is set.
            val selectedTimeFrame = selectedTimeFrame ?: return
            val chart = viewBinding.lineChart
            // Relies on priceChartData having been set above, since collapseTimeline reads it.
            val collapseXAxisValues = collapseTimeline(selectedTimeFrame)
            val timelineIndices = collapseXAxisValues.map { it.first.toFloat() }
            setAvoidFirstLastClipping(false)
            // One forced label per collapsed group.
            setLabelCount(timelineIndices.size, true)
            valueFormatter = TimelineAxisFormatter(selectedTimeFrame, formatter, collapseXAxisValues)
            // Passing null picks the right-axis transformer, because the chart returns the left
            // one only for LEFT.
            chart.setXAxisRenderer(
                TimelineXAxisRenderer(
                    chart.context,
                    timelineIndices,
                    chart.viewPortHandler,
                    this,
                    chart.getTransformer(null)
                )
            )
        }
        viewBinding.lineChart.invalidate()

        //redraw any selections
        chartSelections.entries.toList().forEach { (pointerIndex, chartSelection) ->
            val data = viewBinding.lineChart.data ?: return@forEach
            val yValue = chartSelection.entry.y
            val dataSet = data.dataSets.getOrNull(0)
            // Exits updateData entirely if the new data has no dataset or no matching entry.
            val updatedEntry = dataSet?.getEntryForXValue(chartSelection.entry.x, yValue) ?: return
            clearSelection(pointerIndex)
            select(updatedEntry, pointerIndex)
        }

        // The chart draws values and icons only while its total entry count, dots included, is
        // below this cap times the x scale; 100 prices give a cap of 102, so one dot still passes.
        viewBinding.lineChart.setMaxVisibleValueCount(dataSet.entryCount + 2)

        // Only when state asks for it does the newest entry get the animated indicator.
        if (state?.showRealtimeLastEntry == true) {
            updateLastEntryDrawable(dataSet)
        }
    }

    private fun clearSelection(pointerId: Int) {
        //highlight nothing to clear the previous highlighted points.
        viewBinding.lineChart.run {
            // Clears every highlight without firing the chart's selection callback; the remaining
            // ones are set again below.
            highlightValue(null, false)

            chartSelections[pointerId]?.let { selection ->
                data?.let {
                    // Returns false when the dot belongs to data already replaced by updateData,
                    // so no change is notified.
                    if (it.dataSets.remove(selection.dataSet))
                    it.notifyDataChanged()
                }
            }
            // Safe for an unknown pointer ID: nothing is removed and the remaining highlights are
            // set again.
            chartSelections.remove(pointerId)
            val remainingSelectedHighlights: Array<Highlight?> = chartSelections.map { it.value.highlight }.toTypedArray()
            highlightValues(remainingSelectedHighlights)
            onChartEntrySelected?.invoke(false)
        }
    }


    private fun select(entry: Entry, pointerId: Int) {
        viewBinding.lineChart.run {
            // Dataset index 0 puts the highlight line on the price line, since the dot dataset has
            // highlighting off.
            val highlight = Highlight(entry.x, entry.y, 0)
            val dataSet =
                LineDataSet(listOf(entry), "").apply {
                    configureAppearanceForSingleDotChart(this)
                }

            data.run {
                addDataSet(dataSet)
            }
            // Replaces any selection already stored for this pointer; callers clear it first.
            chartSelections[pointerId] =
                ChartSelection(
                    highlight,
                    dataSet,
                    entry
                )

            val remainingSelectedHighlights: Array<Highlight?> = chartSelections.map { it.value.highlight }.toTypedArray()
            // Every active selection stays highlighted, so two fingers show two highlight lines.
            highlightValues(remainingSelectedHighlights)

            updateMarkers()
            onChartEntrySelected?.invoke(true)
        }
    }

    /*
    * One selection: the price marker and the date marker show the price and the date of the
    * selected entry, the price marker is centered at the entry.
    *
    * Two selections: the range marker shows the price change and the percentage change between
    * the two entries and is centered between them, the date marker shows the date range.
    * */
    private fun updateMarkers() {
        updateMarkersVisibility()
        // Visibility is set first, so an empty selection still hides all markers.
        if (chartSelections.isEmpty()) return

        // Sorting by x makes the earlier entry first whichever finger made it, so the change reads
        // later minus earlier.
        val selections = chartSelections.values.sortedBy { it.entry.x }
        val selectedPrices =
            selections.map { (it.entry.data as PriceChartEntry).price }
        val selectedDates =
            selections.map { (it.entry.data as PriceChartEntry).time }

        val chart = viewBinding.lineChart

        // positions
        val left = selections.first().entry
        val leftPx = chart.getTransformer(YAxis.AxisDependency.RIGHT)
            .getPixelForValues(left.x, left.y)
        val right = selections.last().entry
        val rightPx = chart.getTransformer(YAxis.AxisDependency.RIGHT)
            .getPixelForValues(right.x, right.y)


        when {
            selections.size == 2 -> {
                val leftPxC = leftPx
                val rightPxC = rightPx

                val dateRange = "${formatPriceDate(selectedTimeFrame, selectedDates.first())} — " +
                        formatPriceDate(selectedTimeFrame, selectedDates.last())
                // Formatted as a change, for example 10 when the price goes from 100 to 110.
                val priceRange = formatPrice(
                    selectedPrices.last().subtract(selectedPrices.first()), true
                )

                val percentRangeText = formatter?.formatPercentage(
                    try {
                        // A fraction with four decimals: 100 to 110 gives 0.1000. A first price of
                        // zero makes the division throw, and zero is shown instead.
                        selectedPrices.last().subtract(selectedPrices.first())
                            .divide(selectedPrices.first(), 4, BigMoney.DEFAULT_ROUNDING_MODE)
                    } catch (e: ArithmeticException) {
                        BigDecimal.ZERO
                    }
                )

                val priceLabelText = "$priceRange        $percentRangeText"

                viewBinding.run {
                    rangePerfMarker.text = priceLabelText
                    dateMarker.text = dateRange
                    // Centers the marker between the two points: left at 100 px, right at 300 px
                    // and width 80 give 200 - 40 = 160.
                    rangePerfMarker.x =
                        ((rightPxC.x - leftPxC.x) / 2 + leftPxC.x - rangePerfMarker.measuredWidth / 2).toFloat()
                }

            }
            selections.size == 1 -> {
                val leftPxC = leftPx
                val date = formatPriceDate(selectedTimeFrame, selectedDates.first())
                val price = formatPrice(selectedPrices.first(), isChange = false)

                viewBinding.run {
                    priceMarker.text = price
                    dateMarker.text = date
                    // Centers the price marker horizontally over the selected point.
                    priceMarker.x = (leftPxC.x - priceMarker.measuredWidth / 2).toFloat()
                }
            }
        }
    }

    /**
     * The one-day frame includes the time, all other frames show only the date; with no formatter
     * the text is null.
     */
    private fun formatPriceDate(timeFrame: PriceChartTimeFrame?, date: DateTime): String? {
        val formatter =
            if (timeFrame == PriceChartTimeFrame.DAY) formatter?.mediumDateTimeFormatter else formatter?.mediumDateFormatter

        return formatter?.print(date)
    }

    /**
     * With a currency, the price is formatted as money and isChange is used; without one it is
     * formatted as a plain number and isChange has no effect.
     */
    private fun formatPrice(price: BigDecimal, isChange: Boolean = false): String? {

        return priceCurrency?.let {
            formatter?.format(BigMoney(it, priceDecimals, price)) {
                asChange = isChange
            }
        } ?: formatter?.formatNoCurrency(price, priceDecimals)
    }

    private fun updateMarkersVisibility() {
        // INVISIBLE keeps each marker's layout space, so showing a marker does not shift the
        // layout.
        viewBinding.priceMarker.visibility = if (chartSelections.size == 1) View.VISIBLE else View.INVISIBLE
        viewBinding.rangePerfMarker.visibility = if (chartSelections.size == 2) View.VISIBLE else View.INVISIBLE
        viewBinding.dateMarker.visibility =  if (chartSelections.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Created after the init block runs, as one shared animated drawable used for every update.
     */
    private val realtimeIndicator =
        AppCompatResources.getDrawable(context, R.drawable.realtime_chart_indicator) as Animatable

    private fun configureAppearanceForLineChart(dataSet: LineDataSet) {
        dataSet.setDrawValues(false)
        dataSet.color = ColorUtils.getColor(context.theme, R.attr.colorPrimary)
        dataSet.setDrawCircles(false)
        dataSet.isHighlightEnabled = true
        dataSet.highLightColor = ContextCompat.getColor(context, R.color.primary_and_white)
        dataSet.highlightLineWidth = resources.getDimension(R.dimen.chart_highlight_line_thickness)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        // The dimension is in pixels and is clamped to the range 0 to 10.
        dataSet.setLineWidth(resources.getDimension(R.dimen.border_width).coerceIn(0f, 10f))


    }

    /**
     * Keeps the first timeline entry of each group (day, month, year, ...) of the selected time frame,
     * as the positions of the x axis labels.
     */
    private fun collapseTimeline(selectedTimeFrame: PriceChartTimeFrame): List<Pair<Int, DateTime>> {
        val pricesTimeline = priceChartData?.pricesTimeline ?: return emptyList()

        val defaultScale = pricesTimeline.mapIndexed { index, value ->
            Pair(index, value.time)
        }

        val groups = HashSet<Any>()
        val collapsedTimeline = arrayListOf<Pair<Int, DateTime>>()

        defaultScale.forEach {
            val group: Any = when (selectedTimeFrame) {
                PriceChartTimeFrame.DAY -> it.second.dayOfMonth()
                PriceChartTimeFrame.FIVE_DAYS -> it.second.dayOfWeek()
                PriceChartTimeFrame.MONTH -> it.second.monthOfYear()
                PriceChartTimeFrame.THREE_MONTHS -> it.second.year()
                PriceChartTimeFrame.SIX_MONTHS -> it.second.year()
                PriceChartTimeFrame.YEAR -> {
                    // For the one-year frame, months since the start of the first entry's year,
                    // shifted by the current month, are grouped in fours; month 9 of the first
                    // year with current month 5 gives 4 / 4 = 1.
                    val initialValue = pricesTimeline[0].time.year
                    val monthYear = (it.second.year - initialValue) * 12
                    val currentMonthYear = it.second.monthOfYear + monthYear - DateTime().monthOfYear

                    currentMonthYear / 4
                }
                PriceChartTimeFrame.FIVE_YEARS -> it.second.yearOfCentury()
                PriceChartTimeFrame.ALL -> it.second.yearOfCentury()
                else -> Unit
            }
            if (groups.add(group))
                collapsedTimeline.add(it)
        }
        return collapsedTimeline
    }

    private fun configureAppearanceForSingleDotChart(dataSet: LineDataSet) {
        // The transparent line hides the dot dataset's line, so only its circle is drawn.
        dataSet.color = ContextCompat.getColor(context, R.color.transparent)
        dataSet.setDrawCircles(true)
        dataSet.setDrawValues(false)
        dataSet.isHighlightEnabled = false
        dataSet.setDrawCircleHole(true)
        dataSet.circleHoleColor = ColorUtils.getColor(context.theme, R.attr.colorPrimary)

        val backgroundColor = ColorUtils.getColor(context.theme, R.attr.colorBackground)
        // Replaces any existing colors with the single background color for the outer circle.
        dataSet.circleColors = dataSet.circleColors ?: arrayListOf()
        dataSet.circleColors.clear()
        dataSet.circleColors.add(backgroundColor)

        //Create a hole :)
        resources.getDimension(R.dimen.lineChartDotRadius).let {
            // Below 1 the radius is not applied, an error is logged, and the dataset keeps its
            // default radius.
            if (it >= 1f) {
                dataSet.circleRadius = it
            } else {
                Log.e("LineDataSet", "Circle radius cannot be < 1")
            }
        }
        (resources.getDimension(R.dimen.lineChartDotRadius) - resources.getDimension(R.dimen.lineChartDotBorderWidth)).let {
            if (it >= 0.5f) {
                dataSet.circleHoleRadius = it
            } else {
                Log.e("LineDataSet", "Circle radius cannot be < 0.5")
            }
        }
    }
}
