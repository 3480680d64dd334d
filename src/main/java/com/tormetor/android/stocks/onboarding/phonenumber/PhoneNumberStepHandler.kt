/*
 * Specializes the generic onboarding lifecycle observer for the phone number step by fixing its
 * type arguments to PhoneNumberData and PhoneNumberConfig, and adds no behavior of its own.
 */
package com.tormetor.android.stocks.onboarding.phonenumber

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneNumber.PhoneNumberConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneNumber.PhoneNumberData

/**
 * Takes a PhoneNumberStep rather than any step, so it pairs only with that model, and forwards all
 * five arguments to the base class in the same order.
 */
class PhoneNumberStepHandler(
    context: Activity,
    step: PhoneNumberStep,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingLinkRouter: OnboardingLinkRouter
) : OnBoardingStepLifecycleObserver<PhoneNumberData, PhoneNumberConfig>(
    context, step, jobIdlingResource, errorAlertManager, onboardingLinkRouter
)
