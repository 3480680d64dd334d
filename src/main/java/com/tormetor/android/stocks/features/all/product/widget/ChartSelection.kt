package com.tormetor.android.stocks.features.all.product.widget

import com.github.mikephil.charting.data.Entry
import app.charts2.ChartDataSet
import highlight.ChartHighlight

/**
 * Groups a chart highlight with the data set and entry it points at.
 */
data class ChartSelection(
    val highlight: ChartHighlight,
    val dataSet: ChartDataSet,
    val entry: Entry,
)
