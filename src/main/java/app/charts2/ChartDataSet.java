/*
 * Base series type holding a list of chart entries, drawing defaults, and the series' own x and y
 * extremes. The constructor sets the defaults, then scans the entries once, caching xMin and xMax
 * from each entry's d and yMin and yMax from its a; ChartData reads these cached values to build
 * its combined ranges. Lookups by x (getEntryIndexForXY, getEntryForXY, getEntriesForXValue) use
 * binary search, so entries must be ordered by ascending d. The cached extremes are not recomputed
 * when entries is replaced later.
 */
package app.charts2;

import android.graphics.Color;

import app.charts.datasets.IDataSet;
import app.charts.formatter.AxisValueFormatter;
import app.charts.utils.HighlightStyle;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartDataSet implements IDataSet {
   public String label = "DataSet";
   public final YAxis.AxisDependency axisDependency;
   public boolean visible;
   public ArrayList<Integer> colors;
   public ArrayList<Integer> valueColors;
   public final Legend.LegendForm legendForm;
   public final float formSize;
   public final float formLineWidth;
   public boolean drawValues;
   public final boolean highlightEnabled;
   public final HighlightStyle highlight;
   public final float textSize;
   public final boolean drawIcons;
   public List<Entry> entries;
   public float yMax;
   public float yMin;
   public float xMax;
   public float xMin;
   public transient AxisValueFormatter formatter;

   public ChartDataSet(List<Entry> entries, String label) {
      this.axisDependency = YAxis.AxisDependency.LEFT;
      this.visible = true;
      this.colors = null;
      this.valueColors = null;
      this.legendForm = Legend.LegendForm.DEFAULT;
      this.formSize = Float.NaN;
      this.formLineWidth = Float.NaN;
      this.drawValues = true;
      this.highlightEnabled = true;
      this.highlight = new HighlightStyle();
      this.textSize = 17.0F;
      this.drawIcons = true;
      this.colors = new ArrayList<>();
      this.valueColors = new ArrayList<>();
      this.colors.add(Color.rgb(140, 234, 255));
      this.valueColors.add(-16777216);
      this.label = label;
      this.entries = null;
      this.yMax = -3.4028235E38F;
      this.yMin = 3.4028235E38F;
      this.xMax = -3.4028235E38F;
      this.xMin = 3.4028235E38F;
      this.entries = entries;
      // entries must not be null, since isEmpty is called on it; an empty list leaves all four
      // extremes at their sentinels.
      if (!entries.isEmpty()) {
         this.yMax = -3.4028235E38F;
         this.yMin = 3.4028235E38F;
         this.xMax = -3.4028235E38F;
         this.xMin = 3.4028235E38F;

         // Null elements are skipped. Example: entries (d 1, a 5) and (d 3, a 2) give xMin 1, xMax
         // 3, yMin 2 and yMax 5.
         for (Entry e : entries) {
            if (e == null) {
               continue;
            }

            if (e.d < this.xMin) {
               this.xMin = e.d;
            }

            if (e.d > this.xMax) {
               this.xMax = e.d;
            }

            if (e.a < this.yMin) {
               this.yMin = e.a;
            }

            if (e.a > this.yMax) {
               this.yMax = e.a;
            }
         }
      }
   }

   public final int getEntryCount() {
      return this.entries.size();
   }

   /**
    * Finds the index of the entry whose d is nearest x and adjusts it by rounding; when y is not
    * NaN it then takes, within the run of entries sharing that d, the one whose a is nearest y.
    * Returns -1 for null or empty entries.
    */
   public final int getEntryIndexForXY(float x, float y, DataSet.Rounding rounding) {
      List<Entry> entries = this.entries;
      if (entries != null && !entries.isEmpty()) {
         int closest = entries.size() - 1;
         int low = 0;

         // Binary search for the entry whose x is closest to the requested x.
         while (low < closest) {
            // Each step compares the distances from x of entries m and m+1 and drops the farther
            // side; on a tie it moves right when entry m lies below x, otherwise it keeps m.
            // Example: d values 0, 2, 4, 6 and x 3: at m 1 the distances tie at 1 with entry 1
            // below x, so low becomes 2; at m 2 index 2 is nearer than index 3, so closest ends at
            // index 2 (d 4).
            int m = (low + closest) / 2;
            float d1 = ((Entry)entries.get(m)).d - x;
            int next = m + 1;
            float d2 = ((Entry)entries.get(next)).d - x;
            float ad1 = Math.abs(d1);
            float ad2 = Math.abs(d2);
            if (!(ad2 < ad1)) {
               if (ad1 < ad2) {
                  closest = m;
                  continue;
               }

               double distance = d1;
               if (distance >= 0.0D) {
                  closest = m;
                  continue;
               }

               if (!(distance < 0.0D)) {
                  continue;
               }
            }

            low = next;
         }

         if (closest != -1) {
            float closestXValue = ((Entry)entries.get(closest)).d;
            // Rounding steps once toward the requested side, within bounds: in the example above,
            // DOWN moves to index 1 (d 2) because 4 is above 3, while UP keeps index 2.
            if (rounding == DataSet.Rounding.UP) {
               if (closestXValue < x && closest < entries.size() - 1) {
                  ++closest;
               }
            } else if (rounding == DataSet.Rounding.DOWN && closestXValue > x && closest > 0) {
               --closest;
            }

            if (!Float.isNaN(y)) {
               closestXValue = ((Entry)entries.get(closest)).d;
               // Steps back to the first entry with the same d, so the y scan covers the whole run
               // of equal d values.
               while (closest > 0 && ((Entry)entries.get(closest - 1)).d == closestXValue) {
                  --closest;
               }

               float closestYValue = ((Entry)entries.get(closest)).a;

               // Among entries sharing that x, pick the one closest to the requested y.
               while (true) {
                  int closestYIndex = closest;

                  while (true) {
                     ++closest;
                     if (closest >= entries.size()) {
                        return closestYIndex;
                     }

                     Entry e = (Entry)entries.get(closest);
                     if (e.d != closestXValue) {
                        return closestYIndex;
                     }

                     // The strict comparison keeps the earlier entry on ties. Example: a run at
                     // one d with a values 1, 7, 5 and y 6: 7 replaces 1 (distance 1 against 5), 5
                     // only ties with 7, so the index of the 7 is returned.
                     if (Math.abs(e.a - y) < Math.abs(closestYValue - y)) {
                        closestYValue = e.a;
                        break;
                     }
                  }
               }
            }
         }

         return closest;
      }

      return -1;
   }

   public final Entry getEntryForXY(float xValue, float yValue, DataSet.Rounding rounding) {
      int index = this.getEntryIndexForXY(xValue, yValue, rounding);
      // Returns null rather than throwing when no index is found.
      return index > -1 ? (Entry)this.entries.get(index) : null;
   }

   public final Entry getEntryForIndex(int index) {
      // No bounds check here; an out-of-range index fails inside List.get.
      return (Entry)this.entries.get(index);
   }

   /**
    * Collects every entry whose d equals xValue exactly, in list order, and returns an empty list
    * if none matches. Binary search finds one match, then the code walks back to the start of the
    * equal run and forward to its end. Example: d values 1, 2, 2, 2, 5 and xValue 2 hit m 2, step
    * back to index 1 and return the three entries at indexes 1 to 3.
    */
   public final ArrayList<Entry> getEntriesForXValue(float xValue) {
      ArrayList<Entry> entries = new ArrayList<>();
      List<Entry> entriesList = this.entries;
      int low = 0;
      int high = entriesList.size() - 1;

      Entry entry;
      while(low <= high) {
         int m = (high + low) / 2;
         entry = (Entry)entriesList.get(m);
         if (xValue == entry.d) {
            while(m > 0 && ((Entry)entriesList.get(m - 1)).d == xValue) {
               --m;
            }

            high = entriesList.size();

            while(m < high) {
               entry = (Entry)entriesList.get(m);
               if (entry.d != xValue) {
                  break;
               }

               entries.add(entry);
               ++m;
            }

            return entries;
         }

         if (xValue > entry.d) {
            low = m + 1;
         } else {
            high = m - 1;
         }
      }

      return entries;
   }

   @Override
   public final String toString() {
      // Builds a header with the label (null shown as empty) and the entry count, then appends
      // each entry's toString followed by a space.
      StringBuffer buffer = new StringBuffer();
      StringBuffer labels = new StringBuffer();
      StringBuilder header = new StringBuilder("DataSet, label: ");
      String label = this.label;
      if (label == null) {
         label = "";
      }

      buffer.append(labels.append(header.append(label).append(", entries: ").append(this.entries.size()).append("\n").toString()).toString());

      for(int i = 0; i < this.entries.size(); ++i) {
         buffer.append(((Entry)this.entries.get(i)).toString() + " ");
      }

      return buffer.toString();
   }
}
