/*
 * Connects the proof-of-ID model to the shared onboarding step observer, typed with IxsafenInfo
 * and NoConfig, and passes every constructor argument straight to the superclass. The start,
 * resume, pause and stop callbacks are overridden with empty bodies and do not call super, so the
 * inherited handling for those four lifecycle events never runs for this step.
 */
package com.tormetor.android.stocks.app.onboarding.proofofid

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.IxsafenInfo
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver

import da.OnboardingStepScreenFactory

import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdModel

import com.tormetor.android.stocks.common.test.idling.JobIdlingResource

import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager

internal class ProofOfIdStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    model: ProofOfIdModel,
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
     * No super call here or in the three overrides below, so these lifecycle events do nothing for
     * this step.
     */
    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}
}
