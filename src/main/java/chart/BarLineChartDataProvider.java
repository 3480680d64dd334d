/*
 * Narrows the chart data to CombinedChartData and adds the lowest and highest visible x values.
 */
package chart;

import app.charts2.CombinedChartData;

public interface BarLineChartDataProvider extends ChartDataProvider {
    @Override
    CombinedChartData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
