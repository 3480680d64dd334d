/*
 * Hands the activity, the ApplicantStep, the idling resource, the error alert manager and the link
 * router unchanged to OnBoardingStepLifecycleObserver. The observer is typed with ApplicantDetails
 * and ApplicantDetailsConfig. The class has no body, so all of its step handling comes from that
 * base class.
 */
package com.tormetor.android.stocks.onboarding.kyc.applicant

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.sdk.domain.step.applicant.ApplicantDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.applicant.ApplicantDetailsConfig

class ApplicantStepHandler(
    context: Activity,
    step: ApplicantStep,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    linkRouter: OnboardingLinkRouter
) : OnBoardingStepLifecycleObserver<ApplicantDetails, ApplicantDetailsConfig>(
    context,
    step,
    jobIdlingResource,
    errorAlertManager,
    linkRouter
)
