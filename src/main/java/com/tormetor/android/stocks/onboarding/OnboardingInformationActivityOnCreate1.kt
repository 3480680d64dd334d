package com.tormetor.android.stocks.onboarding

import app.databinding.OnboardingStepBinding

internal class OnboardingInformationActivityOnCreate1(
    private val activity: BaseOnboardingInformationActivity
) : (OnboardingStepBinding) -> Unit {

    /**
     * Binds the activity's viewBinder as the layout's viewModel variable.
     */
    override fun invoke(view: OnboardingStepBinding) = view.run {
        viewModel = activity.viewBinder
    }

}
