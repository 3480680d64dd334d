/*
 * Connects the email verification step model to the shared onboarding step lifecycle observer,
 * typed to an email verification status with no config. The constructor forwards its six arguments
 * unchanged to the base class, and the class adds no state of its own.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.email

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.step.emailVerification.EmailVerificationStatus
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import onboardingflow.OnboardingStepScreenFactory
import emailverification.StepModel
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager

class EmailVerificationStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: StepModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<EmailVerificationStatus, NoConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory,
) {
    /**
     * The four lifecycle overrides are empty and skip super, so the base class's start, pause,
     * stop and resume handling never runs for this step.
     */
    override fun onStart(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
}
