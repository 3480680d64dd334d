/*
 * Contract for one onboarding step: fetchDescription loads its current state, and finalize accepts
 * optional data and returns a NoConfig description.
 */
package com.tormetor.android.onboarding.domain.step

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepConfig
import com.tormetor.android.onboarding.domain.StepData
import com.tormetor.android.onboarding.domain.StepDescription

interface OnboardingStep<D : StepData, C : StepConfig> {

    suspend fun fetchDescription(): StepDescription<D, C>

    suspend fun finalize(data: D? = null): StepDescription<D, NoConfig>

}
