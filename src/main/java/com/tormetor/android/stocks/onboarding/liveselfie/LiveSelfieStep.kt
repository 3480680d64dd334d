package com.tormetor.android.stocks.onboarding.liveselfie

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import com.tormetor.android.stocks.onboarding.sdk.domain.step.liveSelfie.LiveSelfieStepMarker
import socket.subscriptions.QuoteSocketSubscription

class LiveSelfieStep internal constructor(stepFactory: StepFactory, internal val listener: QuoteSocketSubscription) :
    OnboardingStepModel(stepFactory) {

  /**
   * Reports the verdict to [screen]: connect as accepted (the waiting screen finishes), disconnect
   * as rejected (the waiting screen resets), as ProofOfIdModel does for the ID scan.
   */
  fun subscribeToStatusUpdates(screen: LiveSelfieStepMarker) {
    listener.onConnected = WaitingFinishedAction(screen)
    listener.onDisconnected = WaitingResetAction(screen)
    listener.isEnabled = true
  }

  override val stepLink: OnboardingStepLink = OnboardingStepLink.LIVE_SELFIE
}
