/*
 * Abstract base for product chart bindings. It holds the chart, two icons, four texts and the
 * time-frame picker, plus the formatter and the security state that subclasses set through the two
 * abstract setters. The static inflate returns the binding that data binding creates for the chart
 * layout, cast to this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.money.format.LocalizedFormatter;

import com.tormetor.android.stocks.features.all.product.SecurityState;
import com.tormetor.android.stocks.features.all.product.widget.ProductProfileChartView;
import com.tormetor.android.stocks.features.all.product.widget.TimeFramePickerView;

public abstract class ProductProfileBinding2 extends ViewDataBinding {
   public static final int VARIANT_INDEX = 0;

  @NonNull
	public final ProductProfileChartView chartView;
  @NonNull
	public final ImageView leftIcon;
  @NonNull
	public final ImageView rightIcon;
  @NonNull
	public final TextView priceText;
  @NonNull
	public final TextView changeText;
  @NonNull
	public final TextView titleText;
  @NonNull
	public final TextView subtitleText;
  @NonNull
	public final TimeFramePickerView timeFramePicker;
	
	/**
	 * Written by setChartSeries in subclasses, and may be null.
	 */
	public LocalizedFormatter chartSeries;
	/**
	 * Holds the value given to setTimeFrame in subclasses, and may be null.
	 */
	public SecurityState grtires;
	

  public ProductProfileBinding2(Object bindingComponent, @NonNull View view, @NonNull ProductProfileChartView chartView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView priceText, @NonNull TextView changeText, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TimeFramePickerView timeFramePicker) {
	// Registers no local observable fields.
	super(bindingComponent, view, 0);
	this.chartView = chartView;
	this.leftIcon = leftIcon;
	this.rightIcon = rightIcon;
	this.priceText = priceText;
	this.changeText = changeText;
	this.titleText = titleText;
	this.subtitleText = subtitleText;
	this.timeFramePicker = timeFramePicker;
    }


  public abstract void setChartSeries(@Nullable LocalizedFormatter chartSeries);

  public abstract void setTimeFrame(@Nullable SecurityState timeFrame);

  /** Inflates layout_product_chart into parent and binds it. */
  public static ProductProfileBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // A null binding component selects the default one; when attachToParent is false, the parent
    // only supplies layout parameters and the root is not added to it.
    return (ProductProfileBinding2) ViewDataBinding.inflateInternal(inflater, com.tormetor.android.stocks.R.layout.layout_product_chart, parent, attachToParent, null);
  }

}
