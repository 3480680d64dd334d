/*
 * Passes the activity's viewBinder to the data-binding layout as its viewModel variable. It sets
 * this on the first binding argument only and leaves the second untouched.
 */
package com.tormetor.android.stocks.onboarding

import app.databinding.OnboardingStepBinding2
import com.tormetor.android.stocks.BR

internal class OnboardingInformationActivityOnCreate1(
    private val activity: BaseOnboardingInformationActivity
) : (OnboardingStepBinding2, OnboardingStepBinding2) -> Unit {

    override fun invoke(view: OnboardingStepBinding2, binding: OnboardingStepBinding2) {
        view.setVariable(BR.viewModel, activity.viewBinder)
    }

}
