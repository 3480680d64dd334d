/*
 * Supplies the signed-agreements step to the shared onboarding lifecycle observer; the class has
 * no body, so all behaviour is inherited, and each constructor argument passes unchanged to that
 * base.
 */
package com.tormetor.android.stocks.onboarding.signedagreements

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements.SignedAgreementsConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements.SignedAgreementsDetails

class SignedAgreementsStepHandler(
    context: Activity,
    step: SignedAgreementsStep,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    router: OnboardingLinkRouter,
) : OnBoardingStepLifecycleObserver<SignedAgreementsDetails, SignedAgreementsConfig>(
    context,
    step,
    jobIdlingResource,
    errorAlertManager,
    router,
)
