/*
 * Holds the views of a phone-number onboarding step (error edit text, spinner button, step
 * progress view and progress toolbar) and a phone number form state field for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberFormState;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;

public abstract class PhoneNumberBindingBase extends ViewDataBinding {
    public final ErrorEditText errorEditText;
    public final SpinnerButton spinnerButton;
    public final OnboardingStepProgressView stepProgressView;
    public final ProgressToolbar progressToolbar;
    public PhoneNumberFormState viewModel;

    public PhoneNumberBindingBase(View view, OnboardingStepProgressView onboardingStepProgressView, ProgressToolbar progressToolbar,SpinnerButton spinnerButton
            , ErrorEditText errorEditText, Object obj) {
        // Passing 3 reserves three observer slots in the superclass. Views must be given in
        // parameter order, progress view first and edit text last.
        super(obj, view, 3);
        this.errorEditText = errorEditText;
        this.spinnerButton = spinnerButton;
        this.progressToolbar=progressToolbar;
        this.stepProgressView = onboardingStepProgressView;
    }
}
