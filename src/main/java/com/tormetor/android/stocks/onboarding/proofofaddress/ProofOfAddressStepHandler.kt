/*
 * Adapts the generic onboarding step lifecycle observer to the proof-of-address step. It passes
 * the activity, this step's model, the idling resource, the error alert manager and the link
 * router to the base class, with NoData and NoConfig as type arguments, and adds nothing of its
 * own.
 */
package com.tormetor.android.stocks.onboarding.proofofaddress

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.NoData
import javax.inject.Inject

class ProofOfAddressStepHandler @Inject constructor(
    context: Activity,
    stepModel: ProofOfAddressStepModel,
    jobIdlingResource: JobIdlingResource,
    errorAlertManager: ErrorAlertManager,
    linkRouter: OnboardingLinkRouter
) : OnBoardingStepLifecycleObserver<NoData, NoConfig>(
    context, stepModel, jobIdlingResource, errorAlertManager, linkRouter
)
