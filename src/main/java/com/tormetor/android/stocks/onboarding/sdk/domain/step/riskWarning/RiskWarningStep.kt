package com.tormetor.android.stocks.onboarding.sdk.domain.step.riskWarning

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import handler.StepHandler

class RiskWarningStep(
    private val stepRepository: OnboardingApi
) : StepHandler {

    override suspend fun fetchDescription(): StepDescription<*> {
        // The fetched content is discarded; the description always carries NoConfig.
        stepRepository.getRiskWarning()
        return StepDescription(NoConfig)
    }

    override suspend fun finalizeStep(data: StepData?): StepDescription<*> {
        return finalize(data as RiskWarningChoice?)
    }

    suspend fun finalize(data: RiskWarningChoice?): StepDescription<*> {
        // Null fails with IllegalStateException before anything is submitted.
        data ?: error("Risk warning choice can't be null")
        val description = stepRepository.submitRiskWarning(data)
        // Echoes the submitted choice alongside the server's progress flag and links.
        return StepDescription(NoConfig, data, description.inProgress, description.links)
    }
}
