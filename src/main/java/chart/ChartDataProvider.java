/*
 * Supplies chart data together with a maximum highlight distance and a maximum visible count.
 */
package chart;

import app.charts2.ChartData;

public interface ChartDataProvider {
    ChartData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
