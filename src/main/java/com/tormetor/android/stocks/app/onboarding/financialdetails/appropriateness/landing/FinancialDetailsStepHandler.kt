/*
 * Ties the shared onboarding step observer to the FinancialDetails step and its config by passing
 * every constructor argument unchanged to OnBoardingStepLifecycleObserver. Its own body only
 * overrides the start, resume, pause and stop callbacks with empty bodies.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.appropriateness.landing

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.app.onboarding.OnBoardingStepLifecycleObserver

import onboarding.OnboardingStepScreenFactory

import financial.FinancialModel

import com.tormetor.android.stocks.common.test.idling.JobIdlingResource

import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager

class FinancialDetailsStepHandler(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    financialModel: FinancialModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingStepScreenFactory: OnboardingStepScreenFactory
) : OnBoardingStepLifecycleObserver<FinancialDetails, FinancialDetailsConfig>(
    context,
    lifecycleOwner,
    financialModel,
    jobIdlingResource,
    errorAlertManager,
    onboardingStepScreenFactory
) {
    /**
     * None of these four overrides calls super, so the base class code for onStart, onResume,
     * onPause and onStop never runs for this handler. Other lifecycle callbacks keep the base
     * behaviour.
     */
    override fun onStart(lifecycleOwner: LifecycleOwner) {}

    override fun onResume(lifecycleOwner: LifecycleOwner) {}

    override fun onPause(lifecycleOwner: LifecycleOwner) {}

    override fun onStop(lifecycleOwner: LifecycleOwner) {}
}
