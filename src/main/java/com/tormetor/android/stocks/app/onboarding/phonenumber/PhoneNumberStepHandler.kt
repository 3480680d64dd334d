/*
 * Step handler for the phone number onboarding step, typed on PhoneNumberData with
 * PhoneNumberConfig. It passes all of its wiring unchanged to the OnBoardingStepLifecycleObserver
 * base and makes the start, resume, pause and stop callbacks no-ops.
 */
package com.tormetor.android.stocks.app.onboarding.phonenumber

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.step.phoneNumber.PhoneNumberConfig
import com.tormetor.android.onboarding.domain.step.phoneNumber.PhoneNumberData
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import onboarding.OnboardingStepScreenFactory
import phonenumber.StepModel
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager

class PhoneNumberStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: StepModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<PhoneNumberData, PhoneNumberConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory
) {
    /**
     * Empty override with no super call, so any base handling of start is skipped; resume, pause
     * and stop below do the same.
     */
    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * The stop callback also does nothing for this step.
     */
    override fun onStop(owner: LifecycleOwner) {}
}
