/*
 * Holds the toolbar, keypad, PIN view and the title, subtitle, error and help texts of a PIN code
 * screen, all assigned once in the constructor, plus a mutable view state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tormetor.android.stocks.onboarding.pincode.PinCodeViewState;
import com.tormetor.android.stocks.ui.numberpad.KeypadView;
import com.tormetor.android.stocks.ui.pin.PinView;

public abstract class PinCodeBaseBinding extends androidx.databinding.ViewDataBinding {
   public final TextView errorView;
   public final TextView helpView;
   public final KeypadView keypadView;
   public final PinView pinView;
   public final TextView subtitleView;
   public final TextView titleView;
   public final Toolbar toolbar;
   /**
    * Unlike the views, this field is left mutable and unset here, so it can change after
    * construction.
    */
   public PinCodeViewState viewModel;

   public PinCodeBaseBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView, KeypadView keypadView, PinView pinView, TextView errorView, TextView helpView, Toolbar toolbar) {
      // Two observable slots are reserved, for use with updateRegistration.
      super(bindingComponent, root, 2);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.keypadView = keypadView;
      this.pinView = pinView;
      this.errorView = errorView;
      this.helpView = helpView;
      this.toolbar = toolbar;
   }
}
