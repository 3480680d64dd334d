/*
 * Turns chart x-axis values back into dates and prints them with a printer picked by the chart's
 * time frame. The x-to-date map is built once at construction. Each label call picks a printer,
 * looks up the date, and returns an empty string when either is missing.
 */
package com.tormetor.android.stocks.features.all.product.widget

import com.github.mikephil.charting.formatter.ValueFormatter
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import app.money.format.LocalizedFormatter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

class DateAxisValueFormatter(
    private val timeFrame: PriceChartTimeFrame,
    private val dateFormatSource: LocalizedFormatter?,
    xValueDates: List<Pair<Int, DateTime>>
) : ValueFormatter() {

    /**
     * Keys are floats so the axis value can be looked up directly. Only an exact match hits, so an
     * x between points gets no label, and a duplicated x keeps its last date.
     */
    private val dateByX = xValueDates.map { (x, date) -> x.toFloat() to date }.toMap()

    override fun getFormattedValue(value: Float): String {
        val formatter = dateFormatSource
        // Branches follow the declaration order of PriceChartTimeFrame
        val formatPrinter: DateTimeFormatter? = when (timeFrame.ordinal) {
            0 -> formatter?.intradayDateFormatter()
            1 -> formatter?.shortRangeDateFormatter()
            2 -> formatter?.shortRangeDateFormatter()
            3 -> formatter?.mediumRangeDateFormatter()
            4 -> formatter?.mediumRangeDateFormatter()
            5 -> formatter?.mediumRangeDateFormatter()
            6 -> formatter?.longRangeDateFormatter()
            7 -> formatter?.longRangeDateFormatter()
            else -> null
        }

        val date = dateByX[value] ?: return ""

        return formatPrinter?.print(date) ?: ""
    }
}
