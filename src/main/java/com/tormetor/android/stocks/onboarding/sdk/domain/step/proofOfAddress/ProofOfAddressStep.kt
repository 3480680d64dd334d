/*
 * Onboarding step that takes its data from OnboardingApi. fetchDescription calls
 * getProofOfAddress, ignores the result, and returns a NoConfig description. Finalizing loads the
 * current application and copies its links into the returned description.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.proofOfAddress

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.NoData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import steps.StepHandler
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig

class ProofOfAddressStep(
  private val descriptionSource: OnboardingApi,
) : StepHandler {

  override suspend fun fetchDescription(): StepDescription<StepData, StepConfig> {
    descriptionSource.getProofOfAddress()

    return StepDescription<StepData, StepConfig>(NoConfig)
  }

  override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
    // Any data that is not NoData, null included, makes this cast throw ClassCastException before
    // any API call is made.
    data as NoData
    return finalize()
  }

  suspend fun finalize(): StepDescription<StepData, StepConfig> =
    descriptionSource.getCurrentApplication().let { current ->
      StepDescription<StepData, StepConfig>(NoConfig, links = current.links)
    }
}
