package com.tormetor.android.stocks.onboarding.liveselfie.di

import android.app.Activity
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.onboarding.OnBoardingStepLifecycleObserver
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter
import com.tormetor.android.stocks.onboarding.liveselfie.LiveSelfieStep
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo

/**
 * Binds the step lifecycle observer to IxsafenInfo with NoConfig. A nullable step and router are
 * passed to the base class unchanged.
 */
class LiveSelfieStepHandler(
  context: Activity,
  step: LiveSelfieStep,
  jobIdlingResource: JobIdlingResource,
  errorAlertManager: ErrorAlertManager,
  router: OnboardingLinkRouter,
) : OnBoardingStepLifecycleObserver<IxsafenInfo, NoConfig>(context, step,
    jobIdlingResource, errorAlertManager, router)
