/*
 * Declares the views of a tax number onboarding step: a progress toolbar with step progress, the
 * title and subtitle, an error-aware edit field, a spinner continue button and a back text. It
 * also holds a mutable TaxNumberObservable view model, which TaxNumberBinding assigns in
 * setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;

public abstract class TaxNumberBaseBinding extends androidx.databinding.ViewDataBinding {
   public final TextView backButton;
   public final SpinnerButton continueButton;
   public final ErrorEditText errorEditText;
   public final OnboardingStepProgressView stepProgressView;
   public final TextView subtitleView;
   public final TextView titleView;
   public TaxNumberObservable viewModel;
   public final ProgressToolbar progressToolbar;

   public TaxNumberBaseBinding(Object bindingComponent, View root, TextView subtitleView, TextView backButton, ErrorEditText errorEditText, SpinnerButton continueButton, OnboardingStepProgressView stepProgressView, TextView titleView, ProgressToolbar progressToolbar) {
      // Three observable slots are reserved: TaxNumberBinding uses slot 0 for the edit field
      // binder, slot 1 for step progress and slot 2 for the view model.
      super(bindingComponent, root, 3);
      this.subtitleView = subtitleView;
      this.backButton = backButton;
      this.errorEditText = errorEditText;
      this.continueButton = continueButton;
      this.stepProgressView = stepProgressView;
      this.titleView = titleView;
      this.progressToolbar = progressToolbar;
   }
}
