/*
 * Abstract binding base for an onboarding step screen that holds its title, subtitle, progress,
 * risk-assessment, list and toolbar views along with an OnboardingStepBindings view model, and
 * leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.item.OnboardingStepBindings;

import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.compose.RiskAssessmentDialogComposeView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;

public abstract class OnboardingStepBinding3 extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;
    public final OnboardingStepProgressView stepProgressView;
    public final RiskAssessmentDialogComposeView riskAssessmentView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final ProgressToolbar progressToolbar;

    /**
     * Nothing in this class assigns this field.
     */
    public OnboardingStepBindings mViewModel;

    public OnboardingStepBinding3(Object _bindingComponent, View _root,
        TextView titleView,
        OnboardingStepProgressView stepProgressView,
        RiskAssessmentDialogComposeView riskAssessmentView,
        RecyclerView recyclerView,
        TextView subtitleView,
        ProgressToolbar progressToolbar) {
        // 2 is the number of observable slots the base class allocates for updateRegistration.
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.stepProgressView = stepProgressView;
        this.riskAssessmentView = riskAssessmentView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.progressToolbar = progressToolbar;
    }

    public abstract void setViewModel(OnboardingStepBindings viewModel);
}
