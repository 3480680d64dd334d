/*
 * Abstract binding for an onboarding step screen that keeps the step's views as final fields,
 * along with the OnboardingStepState view model that subclasses set through setViewModel. The
 * constructor maps its unnamed button arguments onto two button pairs, in this order: secondary
 * one, secondary two, primary one, primary two.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.google.android.material.button.MaterialButton;

import onboarding.state.OnboardingStepState;

public abstract class OnboardingStepBinding extends androidx.databinding.ViewDataBinding {
	public final TextView titleText;

	/**
	 * OnboardingStepBindingImpl shows the One buttons only when the model is not enabledOnStart
	 * and the Two buttons only when it is. All four are hidden while loading.
	 */
	public final MaterialButton secondaryButtonOne, secondaryButtonTwo;

	public final MaterialButton primaryButtonOne, primaryButtonTwo;

	public final ImageView image;

	public final ProgressBar progressBar;

	/**
	 * Hidden by the subclass whenever the model has no step progress object.
	 */
	public final OnboardingStepProgressView stepProgress;

	public final TextView headerText, subtitleText;

	public final ProgressToolbar toolbar;

	/**
	 * Assigned through setViewModel; it is local field 1 in the subclass's onFieldChange().
	 */
	public OnboardingStepState viewModel;

	public OnboardingStepBinding(Object obj,
			View view,
			TextView titleText,
			MaterialButton button,
			MaterialButton button2,
			MaterialButton button3,
			MaterialButton button4,
			ImageView imageView,
			ProgressBar progressBar,
			OnboardingStepProgressView onboardingStepProgressView,
			TextView headerText,
			TextView subtitleText,
			ProgressToolbar progressToolbar) {
		// 2 matches local field 0, the progress object, and local field 1, the view model, as
		// handled in the subclass's onFieldChange().
		super(obj, view, 2);
		this.titleText = titleText;
		this.secondaryButtonOne = button;
		this.secondaryButtonTwo = button2;
		this.primaryButtonOne = button3;
		this.primaryButtonTwo = button4;
		this.image = imageView;
		this.progressBar = progressBar;
		this.stepProgress = onboardingStepProgressView;
		this.headerText = headerText;
		this.subtitleText = subtitleText;
		this.toolbar = progressToolbar;
	}

	public abstract void setViewModel(OnboardingStepState onboardingStepState);
}
