/*
 * Abstract data-binding base for a price chart card: a line chart, a change icon and label, three
 * marker text views and the root layout, all handed in by a subclass. It also holds the chart
 * state variable that the concrete binding reads in executeBindings(). This class itself tracks no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.tormetor.android.stocks.features.all.product.chart.ProductChartState;

public abstract class ProductChartBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final LineChart chart;

  public final ImageView changeIcon;

  public final TextView changeLabel;

  public final TextView dateMarker;

  public final TextView priceMarker;

  public final TextView rangePerfMarker;

  public final ConstraintLayout rootLayout;

  /**
   * Starts null. SecurityChartBinding's executeBindings() treats a null state as no data and extended hours off.
   */
  public ProductChartState chartViewModel;

  static {
    ZERO = 0;
  }

  public ProductChartBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView dateMarker, LineChart chart, ImageView changeIcon,
      TextView changeLabel, TextView priceMarker, TextView rangePerfMarker) {
    // Parameter order is root, date marker, chart, change icon, change label, price marker, range
    // marker. Subclasses must index their mapped views to match this order.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.dateMarker = dateMarker;
    this.chart = chart;
    this.changeIcon = changeIcon;
    this.changeLabel = changeLabel;
    this.priceMarker = priceMarker;
    this.rangePerfMarker = rangePerfMarker;
  }
}
