package com.tormetor.android.stocks.onboarding.proofofid

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo

/**
 * Adds no behaviour; it only binds the proof-of-id model and the IxsafenInfo and NoConfig types to
 * the shared step lifecycle observer.
 */
class ProofOfIdStepHandler(
    context: Activity,
    proofOfIdModel: ProofOfIdModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    onboardingLinkRouter: OnboardingLinkRouter
) : OnBoardingStepLifecycleObserver<IxsafenInfo, NoConfig>(
    context = context,
    onboardingStepModel = proofOfIdModel,
    jobIdlingResource = jobIdlingResource,
    errorAlertManager = errorAlertManager,
    onboardingLinkRouter = onboardingLinkRouter
)
