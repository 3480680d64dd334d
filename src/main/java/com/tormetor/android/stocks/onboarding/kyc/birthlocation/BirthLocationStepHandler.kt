/*
 * Hands the activity, the BirthLocationStep, the idling resource, the error alert manager and the
 * link router unchanged to OnBoardingStepLifecycleObserver. The observer is typed with
 * BirthLocationDetails and BirthLocationDetailsConfig. The class has no body, so all of its step
 * handling comes from that base class.
 */
package com.tormetor.android.stocks.onboarding.kyc.birthlocation

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetailsConfig

class BirthLocationStepHandler(
    context: Activity,
    step: BirthLocationStep,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    linkRouter: OnboardingLinkRouter
) : OnBoardingStepLifecycleObserver<BirthLocationDetails, BirthLocationDetailsConfig>(
    context,
    step,
    jobIdlingResource,
    errorAlertManager,
    linkRouter,
)
