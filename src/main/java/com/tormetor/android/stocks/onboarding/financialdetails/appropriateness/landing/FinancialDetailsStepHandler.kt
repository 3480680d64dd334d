/*
 * Ties the generic onboarding step lifecycle observer to the financial-details step and its
 * config, and adds no members of its own. Everything the landing screen calls, such as
 * onStateChanged, fetchStep, hasPreviousStep and handleBackButton, comes from
 * OnBoardingStepLifecycleObserver. That superclass receives the host activity, step, idling
 * resource, error alert manager and router unchanged.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import app.onboarding.FinancialDetailsStep
import javax.inject.Inject

class FinancialDetailsStepHandler @Inject constructor(
    context: Activity,
    step: FinancialDetailsStep,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    router: OnboardingLinkRouter
) : OnBoardingStepLifecycleObserver<FinancialDetails, FinancialDetailsConfig>(
    context,
    step,
    jobIdlingResource,
    errorAlertManager,
    router
)
