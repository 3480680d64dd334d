/*
 * Limits ChartData to ILineRadarDataSet series; all ranges come from the ChartData constructor.
 */
package app.charts2;

import app.charts.datasets.ILineRadarDataSet;

public abstract class CombinedChartData extends ChartData {
   public CombinedChartData(ILineRadarDataSet ... dataSets) {
      super(dataSets);
   }
}
