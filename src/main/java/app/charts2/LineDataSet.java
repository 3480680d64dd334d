/*
 * Line-series settings on top of LineRadarDataSet: linear mode, circle markers of radius 8 with
 * hole 4, cubic intensity 0.2 and a line width of 2.5. The entry ranges are already computed by
 * the ChartDataSet constructor through super before any of these fields are set.
 */
package app.charts2;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public final class LineDataSet extends LineRadarDataSet {
   public float lineWidth = 2.5F;
   public final com.github.mikephil.charting.data.LineDataSet.Mode mode;
   public ArrayList<Integer> circleColors;
   public int fillColor;
   public float circleRadius;
   public float circleHoleRadius;
   public final float cubicIntensity;
   public boolean drawCircles;
   public boolean drawCubic;

   public LineDataSet(List<Entry> entries, String label) {
      super(entries, label);
      Color.rgb(140, 234, 255);
      this.mode = com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR;
      this.circleColors = null;
      this.drawCircles = true;
      this.drawCubic = true;
      this.fillColor = -1;
      this.circleRadius = 8.0F;
      this.circleHoleRadius = 4.0F;
      this.cubicIntensity = 0.2F;
      // circleColors ends as a one-element list holding the same color ChartDataSet puts in
      // colors.
      this.circleColors = new ArrayList<>();
      this.circleColors.clear();
      this.circleColors.add(Color.rgb(140, 234, 255));
   }
}
