/*
 * Concrete ChartData over LineDataSet series, passed up unchanged for range computation.
 */
package app.charts2;

public final class LineData extends CombinedChartData {
   public LineData(LineDataSet... dataSets) {
      super(dataSets);
   }
}
