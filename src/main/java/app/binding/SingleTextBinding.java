/*
 * Abstract data-binding base for a layout with one text view and a section header view-model
 * variable. It reserves one observable field slot for the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chart.formatting.SectionHeaderViewBinder;

public abstract class SingleTextBinding extends ViewDataBinding {
  public static final int ZERO;

  public SectionHeaderViewBinder viewModel;

  public final TextView textView;

  static {
    ZERO = 0;
  }

  public SingleTextBinding(Object _bindingComponent, View _root,
      TextView textView) {
    super(_bindingComponent, _root, 1);
    this.textView = textView;
  }
}
