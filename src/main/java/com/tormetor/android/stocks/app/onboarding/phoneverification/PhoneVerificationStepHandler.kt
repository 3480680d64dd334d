/*
 * Step handler for the phone verification onboarding step, typed on PhoneVerificationStatus as its
 * data and PhoneVerificationConfig as its config. Every constructor argument goes unchanged to the
 * OnBoardingStepLifecycleObserver base, and the start, resume, pause and stop callbacks are
 * emptied.
 */
package com.tormetor.android.stocks.app.onboarding.phoneverification

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.step.phoneVerification.PhoneVerificationConfig
import com.tormetor.android.onboarding.domain.step.phoneVerification.PhoneVerificationStatus
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import onboarding.OnboardingStepScreenFactory
import phoneverification.StepModel
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager

class PhoneVerificationStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: StepModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<PhoneVerificationStatus, PhoneVerificationConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory
) {
    /**
     * Empty override with no super call, so any base handling of start is skipped; the next three
     * overrides follow the same pattern.
     */
    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Stop is also a no-op here.
     */
    override fun onStop(owner: LifecycleOwner) {}
}
