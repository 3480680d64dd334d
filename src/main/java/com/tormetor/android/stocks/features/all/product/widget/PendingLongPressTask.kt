/*
 * Runs once a pointer has been held for the posted delay: it highlights the chart at that
 * pointer's starting point, fires the long-press callback only when that pointer is the sole
 * tracked one, then animates the market state.
 */
package com.tormetor.android.stocks.features.all.product.widget

import android.graphics.PointF
import android.view.View

internal class PendingLongPressTask(
    private val chartView: ProductProfileChartView,
    private val x: Float,
    private val y: Float,
    private val pointerId: Int,
    private val pointers: HashMap<Int, PointF>,
    private val view: View
) : Runnable {

    override fun run() {
        chartView.highlightAtPoint(x, y, pointerId)
        if (pointers.size == 1) {
            chartView.onLongPress?.invoke()
        }
        chartView.animateMarketState()

        // Keeps the parent from intercepting the following touch events
        view.parent.requestDisallowInterceptTouchEvent(true)
    }
}
