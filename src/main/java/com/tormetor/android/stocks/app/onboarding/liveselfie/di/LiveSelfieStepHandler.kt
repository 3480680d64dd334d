/*
 * Step handler for the live selfie onboarding step that passes its context, lifecycle owner, step
 * model, idling resource, alert manager and screen factory straight to the shared
 * OnBoardingStepLifecycleObserver base. It replaces the start, resume, pause and stop callbacks
 * with empty bodies, so this step reacts to none of those lifecycle events.
 */
package com.tormetor.android.stocks.app.onboarding.liveselfie.di

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.IxsafenInfo
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import onboarding.OnboardingStepScreenFactory
import liveselfie.StepModel
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager

/**
 * Handler for the live selfie step, typed on IxsafenInfo data with NoConfig; all wiring is passed
 * unchanged to the base observer.
 */
class LiveSelfieStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: StepModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<IxsafenInfo, NoConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory
) {
    /**
     * Empty body with no super call, so any base-class handling of start does not run for this
     * step; the resume, pause and stop overrides below follow the same pattern.
     */
    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Like the three overrides above, stop is a deliberate no-op.
     */
    override fun onStop(owner: LifecycleOwner) {}
}
