/*
 * Specializes the generic onboarding lifecycle observer for phone verification and adds no
 * members; PhoneVerificationStatus takes the first type slot, where the phone number handler puts
 * PhoneNumberData, and PhoneVerificationConfig takes the second.
 */
package com.tormetor.android.stocks.onboarding.phoneverification

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.PhoneVerificationConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.PhoneVerificationStatus

/**
 * Accepts only a PhoneVerificationStep, and forwards context, step, jobIdlingResource,
 * errorAlertManager and onboardingLinkRouter to the base class in that order.
 */
class PhoneVerificationStepHandler(
    context: Activity,
    step: PhoneVerificationStep,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingLinkRouter: OnboardingLinkRouter
) : OnBoardingStepLifecycleObserver<PhoneVerificationStatus, PhoneVerificationConfig>(
    context, step, jobIdlingResource, errorAlertManager, onboardingLinkRouter
)
