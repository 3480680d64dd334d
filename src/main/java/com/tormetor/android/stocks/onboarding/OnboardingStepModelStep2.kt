/*
 * Supplies a model's step handler through a zero-argument function backed by the step factory.
 */
package com.tormetor.android.stocks.onboarding

import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import steps.StepHandler

internal class OnboardingStepModelStep2(
    private val stepFactory: StepFactory,
    private val model: OnboardingStepModel
) : () -> StepHandler {

    /**
     * Reads stepLink on each call rather than at construction.
     */
    override fun invoke(): StepHandler = stepFactory.createStep(model.stepLink)

}
