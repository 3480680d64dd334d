package com.tormetor.android.stocks.onboarding.step

import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription

/**
 * Success state of fetchStep, carrying the fetched step description.
 */
internal data class Data(val data: StepDescription): OnboardingStepState()
