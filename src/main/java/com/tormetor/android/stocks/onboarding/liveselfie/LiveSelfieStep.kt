package com.tormetor.android.stocks.onboarding.liveselfie

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import socket.subscriptions.QuoteSocketSubscription

class LiveSelfieStep(stepFactory: StepFactory, val listener: QuoteSocketSubscription) :
    OnboardingStepModel(stepFactory) {

  /**
   * The waiting finished and reset actions set this to false once they have ended the loading
   * fragment.
   */
  var isLoading: Boolean = false

  override fun getStepLink(): OnboardingStepLink {
    return OnboardingStepLink.LIVE_SELFIE
  }
}
