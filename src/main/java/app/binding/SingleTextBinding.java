package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.w_2;

import app.chart.formatting.SectionHeaderViewBinder;

/**
 * Base holding one text view, passing 1 to the superclass constructor. viewModel can be reassigned
 * and starts null.
 */
public abstract class SingleTextBinding extends w_2 {
  public static final int ZERO;

  public SectionHeaderViewBinder viewModel;

  public final TextView textView;

  static {
    ZERO = 0;
  }

  public SingleTextBinding(Object _bindingComponent, View _root,
      TextView textView) {
    super(1, _root, _bindingComponent);
    this.textView = textView;
  }
}
