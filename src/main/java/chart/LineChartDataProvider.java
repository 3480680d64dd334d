/*
 * Adds direct access to line data on top of the bar-line chart data.
 */
package chart;

import app.charts2.LineData;

public interface LineChartDataProvider extends BarLineChartDataProvider {
    LineData getLineData();
}
