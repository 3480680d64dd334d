package com.tormetor.android.stocks.features.all.product.widget

import android.view.View

/**
 * Click listener that invokes the chart view's market label click callback.
 */
class ChartClickListener(private val chartView: ProductProfileChartView, private val choice: Int) :
    View.OnClickListener {

    override fun onClick(button: View?) {
        // Every value of choice invokes the same callback. Nothing happens while
        // onMarketLabelClick is null.
        when (choice) {
            0 -> chartView.onMarketLabelClick?.invoke()
            else -> chartView.onMarketLabelClick?.invoke()
        }
    }
}
