/*
 * Abstract data-binding base for one getting-started step screen. It holds the checkbox, icon,
 * title, description and start and next buttons as final view references, plus two bindable
 * variables.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.guide.GettingStartedStepContract;
import com.tormetor.android.stocks.features.all.guide.GettingStartedViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class GettingStartedBinding2 extends ViewDataBinding {
  public static final int ZERO;

  public final CheckBox checkBox;

  public final TextView descriptionView;

  public final ImageView iconView;

  public final MaterialButton nextButton;

  public final MaterialButton startButton;

  public final TextView titleView;

  /**
   * Written by the concrete class through setStep(); nothing in this class reads it.
   */
  public GettingStartedStepContract stepContract;

  /**
   * View model variable; no setter for it is declared here.
   */
  public GettingStartedViewModel viewModel;

  static {
    ZERO = 0;
  }

  public GettingStartedBinding2(Object _bindingComponent, View _root,
      CheckBox checkBox, MaterialButton startButton, ImageView iconView, MaterialButton nextButton,
      TextView titleView, TextView descriptionView) {
    // Constructor parameter order differs from field order, so subclasses must pass their mapped
    // views in this parameter order.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.startButton = startButton;
    this.iconView = iconView;
    this.nextButton = nextButton;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public abstract void setStep(GettingStartedStepContract step);
}
