/*
 * Abstract binding that holds the transaction reporting screen's views as final fields and a
 * mutable viewModel, leaving the binding logic to a subclass. The viewModel type is the imported
 * class from the onboarding.transactionreporting package. That class shares its simple name with
 * the generated subclass in this package, but it is a different class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingBinding;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;
import com.google.android.material.button.MaterialButton;

public abstract class TransactionReportingBaseBinding extends ViewDataBinding {

    public final ErrorEditText errorInput;

    public final SpinnerButton submitButton;

    public final OnboardingStepProgressView stepProgress;

    public final MaterialButton secondaryButton;

    public final TextView titleText;

    public final ProgressToolbar toolbar;

    /**
     * Not set by the constructor; it stays null until a subclass's setVariable() assigns it.
     */
    public TransactionReportingBinding viewModel;

    public TransactionReportingBaseBinding(Object component, View rootView, ErrorEditText errorInput,
                                    SpinnerButton submitButton, OnboardingStepProgressView stepProgress, MaterialButton secondaryButton,
                                    TextView titleText, ProgressToolbar toolbar, ConstraintLayout rootLayout) {
        // 3 matches the local field ids 0 to 2 that TransactionReportingBinding handles in onFieldChange().
        super(component, rootView, 3);

        this.errorInput = errorInput;
        this.submitButton = submitButton;
        this.stepProgress = stepProgress;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }

    /**
     * Declared after the constructor but assigned in it like the other final fields.
     */
    public final ConstraintLayout rootLayout;
}
