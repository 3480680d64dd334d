/*
 * Abstract data-binding base that keeps references to a step screen's views, along with a nested
 * SignedAgreementItemBaseBinding for the header and an OnboardingInformationViewBinder view model
 * slot. The constructor stores each argument once in a public final field, while viewModel stays
 * null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class OnboardingStepBinding2 extends androidx.databinding.ViewDataBinding {
    public final MaterialButton continueButton;
    /**
     * header is another binding, not a View, so its own views are reached through it.
     */
    public final SignedAgreementItemBaseBinding header;
    public final ImageView iconImage;
    public final TextView stepLabel;
    public final OnboardingStepProgressView stepProgress;
    public final TextView subtitleText;
    public final ProgressToolbar toolbar;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView actionText;
    public OnboardingInformationViewBinder viewModel;

    public OnboardingStepBinding2(Object bindingComponent, View view, SignedAgreementItemBaseBinding header, MaterialButton continueButton, TextView titleText, TextView subtitleText, ImageView iconImage, TextView stepLabel, TextView descriptionText, TextView actionText, OnboardingStepProgressView stepProgress, ProgressToolbar toolbar) {
        // Reserves three local field slots for objects observed through updateRegistration().
        super(bindingComponent, view, 3);
        this.header = header;
        this.continueButton = continueButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.stepLabel = stepLabel;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.stepProgress = stepProgress;
        this.toolbar = toolbar;
    }
}
