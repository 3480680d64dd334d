/*
 * Bundles a chart highlight with the line data set and entry it refers to, passed around as one
 * value.
 */
package com.tormetor.android.stocks.features.all.product.widget

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight

data class ChartSelection(
    val highlight: Highlight,
    val dataSet: LineDataSet,
    val entry: Entry,
)
