/*
 * Adds nothing to ProductChartState; it only narrows chart states to this package's type.
 */
package com.tormetor.android.stocks.features.all.portfolio.chart;

import com.tormetor.android.stocks.features.all.product.chart.ProductChartState;

public interface ChartState extends ProductChartState {
}
