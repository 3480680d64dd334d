/*
 * Connects the birth location model to the shared onboarding step lifecycle observer, typed to
 * birth location details and their config. The constructor forwards its six arguments unchanged to
 * the base class, and the class adds no state of its own.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.birthlocation

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.step.birthLocation.BirthLocationDetails
import com.tormetor.android.onboarding.domain.step.birthLocation.BirthLocationDetailsConfig
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver
import onboardingflow.OnboardingStepScreenFactory
import birthlocation.BirthLocationModel
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager

class BirthLocationStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: BirthLocationModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<BirthLocationDetails, BirthLocationDetailsConfig>(
    context,
    lifecycleOwner,
    model,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory,
) {
    /**
     * These four overrides are empty and do not call super, so the base class's start, pause, stop
     * and resume handling is skipped for this step. Callbacks not overridden here keep the base
     * behaviour.
     */
    override fun onStart(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
}
