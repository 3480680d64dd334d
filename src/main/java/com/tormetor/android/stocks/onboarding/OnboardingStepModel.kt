/*
 * Base model for one onboarding step. Subclasses supply the step link. The StepHandler is built
 * lazily from the factory, and process passes step data to its finalize.
 */
package com.tormetor.android.stocks.onboarding

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import steps.StepHandler

abstract class OnboardingStepModel(stepFactory: StepFactory) {
  abstract val stepLink: OnboardingStepLink

  val step: StepHandler by lazy(OnboardingStepModelStep2(stepFactory, this))

  /**
   * Returns the same lazy instance as step, so reading either property creates it on first access.
   */
  val stepProcessor: StepHandler
    get() = step

  var isLoading = false

  suspend fun process(data: StepData?) = step.finalize(data)
}
