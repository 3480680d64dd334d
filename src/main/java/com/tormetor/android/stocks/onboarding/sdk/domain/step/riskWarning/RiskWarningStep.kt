/*
 * Handles the risk-warning onboarding step through OnboardingApi. Fetching calls the API but
 * discards its result and returns only NoConfig. Finalizing requires a RiskWarningChoice, submits
 * it, and echoes the choice back with the response's progress flag and links.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.riskWarning

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import steps.StepHandler

class RiskWarningStep(
    private val stepRepository: OnboardingApi
) : StepHandler {

    override suspend fun fetchDescription(): StepDescription<StepData, StepConfig> {
        stepRepository.getRiskWarning()
        return StepDescription<StepData, StepConfig>(NoConfig)
    }

    override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
        // A non-null value of another StepData type throws ClassCastException, while null reaches
        // the check below.
        return finalize(data as RiskWarningChoice?)
    }

    suspend fun finalize(data: RiskWarningChoice?): StepDescription<StepData, StepConfig> {
        data ?: error("Risk warning choice can't be null")
        val description = stepRepository.submitRiskWarning(data)
        return StepDescription(NoConfig, data, description.inProgress, description.links)
    }
}
