/*
 * Base entry holding a float value, an attached data object (a PriceChartEntry when the
 * two-argument constructor is used) and an optional icon, defaulting to 0 and null.
 */
package app.charts2;

import android.graphics.drawable.Drawable;

import com.tormetor.android.stocks.common.domain.model.security.PriceChartEntry;

public abstract class ChartEntry {
   public float value = 0.0F;
   public Object data = null;
   public Drawable icon = null;

   public ChartEntry() {
   }

   public ChartEntry(float value, PriceChartEntry data) {
      this.value = value;
      this.data = data;
   }
}
