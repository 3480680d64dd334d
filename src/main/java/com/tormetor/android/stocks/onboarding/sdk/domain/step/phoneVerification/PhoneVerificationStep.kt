/*
 * Step handler for phone verification that delegates both of its calls to OnboardingApi.
 * fetchDescription returns the phone verification status from it unchanged.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import steps.StepHandler

internal class PhoneVerificationStep(
  val repository: OnboardingApi,
) : StepHandler {

  override suspend fun fetchDescription() = repository.getPhoneVerificationStatus()

  /**
   * Ignores data and builds a description from the current application's links, with NoConfig as
   * its config.
   */
  override suspend fun finalize(data: StepData?) = repository.getCurrentApplication().let { description ->
    StepDescription<StepData, StepConfig>(
      config = NoConfig,
      links = description.links
    )
  }
}
