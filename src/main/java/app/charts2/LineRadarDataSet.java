/*
 * Adds line and fill settings to ChartDataSet: a fixed line color, highlight and fill turned on,
 * and a default line width.
 */
package app.charts2;

import android.graphics.Color;

import app.charts.datasets.ILineRadarDataSet;
import app.charts.utils.ChartUtils;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class LineRadarDataSet extends ChartDataSet implements ILineRadarDataSet {
   public int color;
   public final boolean drawHighlight;
   public boolean drawFilled;
   public float defaultLineWidth;

   public LineRadarDataSet(List<Entry> entries, String label) {
      super(entries, label);
      this.color = Color.rgb(255, 187, 115);
      this.drawHighlight = true;
      this.drawFilled = true;
      this.defaultLineWidth = 0.5F;
      // The stored width is whatever ChartUtils.dpToPixels returns for 0.5, not 0.5 itself.
      this.defaultLineWidth = ChartUtils.dpToPixels(this.defaultLineWidth);
   }

}
