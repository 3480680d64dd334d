/*
 * Abstract binding base holding the seven views of a phone verification screen as final
 * references, plus a nullable view-model variable. The subclass fills the views from its
 * mapBindings array, assigns viewModel in setVariable, and reads both during its binding pass and
 * its click handling.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;

public abstract class PhoneVerificationBindingBase extends androidx.databinding.ViewDataBinding {

    public PhoneVerificationBindingBase(@androidx.annotation.Nullable Object _bindingComponent, @androidx.annotation.NonNull View _root, @androidx.annotation.NonNull TextView descriptionView, @androidx.annotation.NonNull ErrorEditText phoneNumberInput, @androidx.annotation.NonNull OnboardingStepProgressView stepProgress, @androidx.annotation.NonNull ProgressBar loadingBar, @androidx.annotation.NonNull TextView resendCodeView, @androidx.annotation.NonNull TextView changeNumberView, @androidx.annotation.NonNull ProgressToolbar toolbar) {
        // The 3 is the number of observable slots ViewDataBinding reserves. It matches ids 0, 1
        // and 2, which the subclass uses for the edit-text binder, the step progress and the view
        // model.
        super(_bindingComponent, _root, 3);
        this.descriptionView = descriptionView;
        this.phoneNumberInput = phoneNumberInput;
        this.stepProgress = stepProgress;
        this.loadingBar = loadingBar;
        this.resendCodeView = resendCodeView;
        this.changeNumberView = changeNumberView;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public final TextView descriptionView;

    @androidx.annotation.NonNull
    public final ErrorEditText phoneNumberInput;

    @androidx.annotation.NonNull
    public final OnboardingStepProgressView stepProgress;

    @androidx.annotation.NonNull
    public final ProgressBar loadingBar;

    /**
     * Gets the click callback that runs primaryAction; changeNumberView below gets the one that
     * runs secondaryAction and is hidden when support text is off.
     */
    @androidx.annotation.NonNull
    public final TextView resendCodeView;

    @androidx.annotation.NonNull
    public final TextView changeNumberView;

    @androidx.annotation.NonNull
    public final ProgressToolbar toolbar;

    /**
     * Assigned by the subclass's setVariable(). While it is null, executeBindings() and onClick fall back to defaults or
     * do nothing.
     */
    @androidx.annotation.Nullable
    public com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationViewModel viewModel;

}
