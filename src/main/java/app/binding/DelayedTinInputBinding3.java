/*
 * Abstract binding for an input screen that holds a title, a description, an error-aware input
 * field, a spinner submit button, a helper text and a toolbar, plus a public state field.
 * Subclasses fill the views through the constructor and do the actual binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputState;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;

public abstract class DelayedTinInputBinding3 extends ViewDataBinding {
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView descriptionText;
   @NonNull
   public final ErrorEditText inputField;
   @NonNull
   public final SpinnerButton submitButton;
   @NonNull
   public final TextView helperText;
   @NonNull
   public final Toolbar toolbar;
   public DelayedTinInputState viewModel;

   public DelayedTinInputBinding3(Object bindingComponent, View root, TextView titleText, TextView descriptionText, ErrorEditText inputField, SpinnerButton submitButton, TextView helperText, Toolbar toolbar) {
      // Reserves two local observable field ids, which a subclass's onFieldChange receives.
      super(bindingComponent, root, 2);
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.inputField = inputField;
      this.submitButton = submitButton;
      this.helperText = helperText;
      this.toolbar = toolbar;
   }
}
