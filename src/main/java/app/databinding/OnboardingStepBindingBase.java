/*
 * Holds the views shared by onboarding step bindings (spinner button, step progress view, error
 * edit text and progress toolbar) and the source-of-funds view model that subclasses observe.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.other.SourceOfFundsOtherBindings;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;

public abstract class OnboardingStepBindingBase extends ViewDataBinding {
    public final SpinnerButton spinnerButton;
    public final OnboardingStepProgressView stepProgressView;
    public final ErrorEditText errorEditText;
    public final ProgressToolbar progressToolbar;
    /**
     * Null until a subclass's A assigns it. executeBindings() then reads every value as false or null.
     */
    public SourceOfFundsOtherBindings viewModel;
    public OnboardingStepBindingBase(View view, OnboardingStepProgressView onboardingStepProgressView
            , ProgressToolbar progressToolbar, SpinnerButton spinnerButton, ErrorEditText errorEditText, Object obj) {
        // Passing 3 reserves three observer slots; SourceOfFundsBinding uses 0 for the step
        // progress, 1 for the view model and 2 for the edit text binding. Callers must pass views
        // in parameter order, which differs from the field order.
        super(obj, view, 3);
        this.spinnerButton = spinnerButton;
        this.stepProgressView = onboardingStepProgressView;
        this.errorEditText = errorEditText;
        this.progressToolbar=progressToolbar;
    }
}
