package com.tormetor.android.stocks.onboarding.liveselfie

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import socket.subscriptions.QuoteSocketSubscription

class LiveSelfieStep(stepFactory: StepFactory, val listener: QuoteSocketSubscription) :
    OnboardingStepModel(stepFactory) {

  override val stepLink: OnboardingStepLink = OnboardingStepLink.LIVE_SELFIE
}
