/*
 * The state that carries a successfully fetched step description to collectors.
 */
package com.tormetor.android.stocks.onboarding.step

import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription

data class OnboardingStepData(val description: StepDescription<*, *>): OnboardingStepState()
