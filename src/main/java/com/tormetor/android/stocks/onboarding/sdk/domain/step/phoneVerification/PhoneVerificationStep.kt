package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import handler.StepHandler

internal class PhoneVerificationStep(
  val repository: OnboardingApi,
) : StepHandler<PhoneVerificationStatus, VerificationCode, NoConfig> {

  /**
   * Status is read straight from the API on every call.
   */
  override suspend fun getStatus() = repository.getPhoneVerificationStatus()

  /**
   * data is not used. The result always carries NoConfig and only copies the links of the current
   * application.
   */
  override suspend fun finalize(data: PhoneVerificationStatus) = repository.getCurrentApplication<NoConfig>().let { description ->
    StepDescription(
      config = NoConfig,
      links = description.links
    )
  }
}
