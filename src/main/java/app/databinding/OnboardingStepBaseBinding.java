/*
 * Holds the views of an onboarding step layout as final fields, plus a mutable toolbarModel, so
 * that a concrete subclass can bind state to them. The constructor only stores the views it is
 * given and registers no observables itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.google.android.material.button.MaterialButton;

import onboarding.state.OnboardingStepState;

public abstract class OnboardingStepBaseBinding extends ViewDataBinding {

    public final ImageView stateIcon;

    public final TextView stepNumber;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final ImageView statusIcon;

    public final ProgressBar loadingBar;

    public final OnboardingStepProgressView progressView;

    public final TextView statusDescription;

    public final ProgressToolbar toolbar;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public OnboardingStepState toolbarModel;

    public OnboardingStepBaseBinding(Object component, View rootView, ImageView stateIcon, TextView stepNumber,
                              MaterialButton primaryButton, MaterialButton secondaryButton, ImageView statusIcon,
                              ProgressBar loadingBar, OnboardingStepProgressView progressView, TextView statusDescription,
                              ProgressToolbar toolbar) {
        // 2 is the number of observable slots the base ViewDataBinding reserves, so a subclass may
        // pass only slot ids 0 and 1 to updateRegistration().
        super(component, rootView, 2);

        this.stateIcon = stateIcon;
        this.stepNumber = stepNumber;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusIcon = statusIcon;
        this.loadingBar = loadingBar;
        this.progressView = progressView;
        this.statusDescription = statusDescription;
        this.toolbar = toolbar;
    }
}
