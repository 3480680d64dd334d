/*
 * Holds a list of data sets and caches their combined y and x extremes, plus separate y extremes
 * for left-axis and right-axis sets. The constructor copies the given sets and runs calcMinMax,
 * which folds each set's own cached yMin, yMax, xMin and xMax through updateMinMax and then
 * recomputes the per-axis ranges. Every set is cast to ChartDataSet when read, so a set of any
 * other IDataSet type fails with ClassCastException. Changes to dataSets after construction show
 * in the cached ranges only after calcMinMax runs again.
 */
package app.charts2;

import app.charts.datasets.IDataSet;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ChartData {
   public final ArrayList<IDataSet> dataSets;
   /**
    * Each max field starts at -Float.MAX_VALUE and each min field at +Float.MAX_VALUE, so the
    * first real value replaces it; with no sets, or only empty ones, they keep these sentinels,
    * which getYMax and getYMin test for.
    */
   public float yMaxAll;
   public float yMinAll;
   public float xMaxAll;
   public float xMinAll;
   public float yMaxLeft;
   public float yMinLeft;
   public float yMaxRight;
   public float yMinRight;

   public ChartData(IDataSet... dataSets) {
      this.yMaxAll = -3.4028235E38F;
      this.yMinAll = 3.4028235E38F;
      this.xMaxAll = -3.4028235E38F;
      this.xMinAll = 3.4028235E38F;
      this.yMaxLeft = -3.4028235E38F;
      this.yMinLeft = 3.4028235E38F;
      this.yMaxRight = -3.4028235E38F;
      this.yMinRight = 3.4028235E38F;
      this.dataSets = new ArrayList<>();
      int count = dataSets.length;

      for(int index = 0; index < count; ++index) {
         IDataSet set = dataSets[index];
         this.dataSets.add(set);
      }

      // With zero data sets the list stays empty and every range keeps its sentinel.
      this.calcMinMax();
   }

   /**
    * Works in two passes: first the overall ranges through updateMinMax, then the left and right y
    * ranges from scratch, because updateMinMax also widens the per-axis fields from values an
    * earlier call left in them.
    */
   public final void calcMinMax() {
      if (this.dataSets != null) {
         this.yMaxAll = -3.4028235E38F;
         this.yMinAll = 3.4028235E38F;
         this.xMaxAll = -3.4028235E38F;
         this.xMinAll = 3.4028235E38F;
         Iterator iterator = this.dataSets.iterator();

         while(iterator.hasNext()) {
            IDataSet set = (IDataSet)iterator.next();
            this.updateMinMax(set);
         }

         this.yMaxLeft = -3.4028235E38F;
         this.yMinLeft = 3.4028235E38F;
         this.yMaxRight = -3.4028235E38F;
         this.yMinRight = 3.4028235E38F;
         // Each axis is seeded from its first matching set, then takes min and max over all
         // matching sets, seed included; an axis with no sets keeps its sentinels. Example: left
         // sets with y ranges [1, 4] and [-2, 3] give yMinLeft -2 and yMaxLeft 4.
         IDataSet firstLeft = null;
         Iterator axisIterator = this.dataSets.iterator();

         while(axisIterator.hasNext()) {
            IDataSet dataSet = (IDataSet)axisIterator.next();
            if (((ChartDataSet)dataSet).axisDependency == YAxis.AxisDependency.LEFT) {
               firstLeft = dataSet;
               break;
            }
         }

         if (firstLeft != null) {
            this.yMaxLeft = ((ChartDataSet)firstLeft).yMax;
            this.yMinLeft = ((ChartDataSet)firstLeft).yMin;
            axisIterator = this.dataSets.iterator();

            while(axisIterator.hasNext()) {
               IDataSet dataSet = (IDataSet)axisIterator.next();
               ChartDataSet set = (ChartDataSet)dataSet;
               if (set.axisDependency == YAxis.AxisDependency.LEFT) {
                  if (set.yMin < this.yMinLeft) {
                     this.yMinLeft = set.yMin;
                  }

                  if (set.yMax > this.yMaxLeft) {
                     this.yMaxLeft = set.yMax;
                  }
               }
            }
         }

         IDataSet firstRight = null;
         axisIterator = this.dataSets.iterator();

         while(axisIterator.hasNext()) {
            IDataSet dataSet = (IDataSet)axisIterator.next();
            if (((ChartDataSet)dataSet).axisDependency == YAxis.AxisDependency.RIGHT) {
               firstRight = dataSet;
               break;
            }
         }

         if (firstRight != null) {
            this.yMaxRight = ((ChartDataSet)firstRight).yMax;
            this.yMinRight = ((ChartDataSet)firstRight).yMin;
            axisIterator = this.dataSets.iterator();

            while(axisIterator.hasNext()) {
               IDataSet dataSet = (IDataSet)axisIterator.next();
               ChartDataSet set = (ChartDataSet)dataSet;
               if (set.axisDependency == YAxis.AxisDependency.RIGHT) {
                  if (set.yMin < this.yMinRight) {
                     this.yMinRight = set.yMin;
                  }

                  if (set.yMax > this.yMaxRight) {
                     this.yMaxRight = set.yMax;
                  }
               }
            }
         }

      }
   }

   /**
    * Only widens, never narrows: the overall ranges take this set's cached extremes, and so does
    * the left pair if its axis is LEFT, otherwise the right pair. An empty set still holds its
    * sentinels and changes nothing, and dropping a set needs a full calcMinMax.
    */
   public final void updateMinMax(IDataSet d) {
      ChartDataSet set = (ChartDataSet)d;
      if (this.yMaxAll < set.yMax) {
         this.yMaxAll = set.yMax;
      }

      if (this.yMinAll > set.yMin) {
         this.yMinAll = set.yMin;
      }

      if (this.xMaxAll < set.xMax) {
         this.xMaxAll = set.xMax;
      }

      if (this.xMinAll > set.xMin) {
         this.xMinAll = set.xMin;
      }

      if (set.axisDependency == YAxis.AxisDependency.LEFT) {
         if (this.yMaxLeft < set.yMax) {
            this.yMaxLeft = set.yMax;
         }

         if (this.yMinLeft > set.yMin) {
            this.yMinLeft = set.yMin;
         }
      } else {
         if (this.yMaxRight < set.yMax) {
            this.yMaxRight = set.yMax;
         }

         if (this.yMinRight > set.yMin) {
            this.yMinRight = set.yMin;
         }
      }

   }

   /**
    * Returns null instead of throwing for a negative index or one at or past the end.
    */
   public final IDataSet getDataSetByIndex(int index) {
      if (this.dataSets != null && index >= 0 && index < this.dataSets.size()) {
         return (IDataSet)this.dataSets.get(index);
      } else {
         return null;
      }
   }

   /**
    * Sums each set's getEntryCount; 0 when there are no sets.
    */
   public final int getEntryCount() {
      int count = 0;

      IDataSet set;
      for(Iterator iterator = this.dataSets.iterator(); iterator.hasNext(); count += ((ChartDataSet)set).getEntryCount()) {
         set = (IDataSet)iterator.next();
      }

      return count;
   }

   /**
    * Falls back to the other axis when the asked one has no sets: with only right sets whose
    * highest y is 12, getYMax(LEFT) returns 12. If neither axis has sets, -Float.MAX_VALUE comes
    * back, and any axis other than LEFT is read as right.
    */
   public final float getYMax(YAxis.AxisDependency axis) {
      if (axis == YAxis.AxisDependency.LEFT) {
         if (this.yMaxLeft == -3.4028235E38F) {
            return this.yMaxRight;
         }

         return this.yMaxLeft;
      } else {
         if (this.yMaxRight == -3.4028235E38F) {
            return this.yMaxLeft;
         }

         return this.yMaxRight;
      }
   }

   /**
    * Mirror of getYMax for minima, testing for the +Float.MAX_VALUE sentinel.
    */
   public final float getYMin(YAxis.AxisDependency axis) {
      if (axis == YAxis.AxisDependency.LEFT) {
         if (this.yMinLeft == 3.4028235E38F) {
            return this.yMinRight;
         }

         return this.yMinLeft;
      } else {
         if (this.yMinRight == 3.4028235E38F) {
            return this.yMinLeft;
         }

         return this.yMinRight;
      }
   }
}
