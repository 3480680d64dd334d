/*
 * Abstract binding base for an onboarding step with an input field, a continue button, a
 * step-progress view, a spinner button, a title and a toolbar. It keeps each view as a final
 * reference for a subclass and exposes a nullable viewModel variable for that subclass's bindings
 * to read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onboarding4.OnboardingCityViewModel;

import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;
import com.google.android.material.button.MaterialButton;

public abstract class OnboardingBindingBase extends androidx.databinding.ViewDataBinding {

    public OnboardingBindingBase(@androidx.annotation.Nullable Object _bindingComponent, @androidx.annotation.NonNull View _root, @androidx.annotation.NonNull ErrorEditText inputField, @androidx.annotation.NonNull MaterialButton continueButton, @androidx.annotation.NonNull OnboardingStepProgressView stepProgress, @androidx.annotation.NonNull SpinnerButton spinnerButton, @androidx.annotation.NonNull TextView titleView, @androidx.annotation.NonNull ProgressToolbar toolbar) {
        // The 3 is the number of observable slots ViewDataBinding reserves, so a subclass may
        // register observables under local ids 0 to 2.
        super(_bindingComponent, _root, 3);
        this.inputField = inputField;
        this.continueButton = continueButton;
        this.stepProgress = stepProgress;
        this.spinnerButton = spinnerButton;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public final ErrorEditText inputField;

    @androidx.annotation.NonNull
    public final MaterialButton continueButton;

    @androidx.annotation.NonNull
    public final OnboardingStepProgressView stepProgress;

    @androidx.annotation.NonNull
    public final SpinnerButton spinnerButton;

    @androidx.annotation.NonNull
    public final TextView titleView;

    @androidx.annotation.NonNull
    public final ProgressToolbar toolbar;

    /**
     * Stays null until a subclass assigns it; nothing in this class reads it.
     */
    @androidx.annotation.Nullable
    public OnboardingCityViewModel viewModel;

}
