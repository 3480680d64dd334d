/*
 * Risk-warning step: fetching only waits on the service's status and returns an empty description.
 * Finalizing sends the user's choice and returns it with the service's progress flag and links.
 */
package com.tormetor.android.onboarding.domain.step.riskWarning

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import service.ApplicationService

class RiskWarningStep(
    private val applicationService: ApplicationService
) : OnboardingStep<RiskWarningChoice, NoConfig> {

    override suspend fun fetchDescription(): StepDescription<RiskWarningChoice, NoConfig> {
        applicationService.getRiskWarningStatus().await()
        return StepDescription(NoConfig)
    }

    override suspend fun finalize(data: RiskWarningChoice?): StepDescription<RiskWarningChoice, NoConfig> {
        // A null choice throws IllegalStateException before any request is sent.
        val choice = checkNotNull(data) { "Risk warning choice can't be null" }
        val description = applicationService.sendRiskWarningChoice(choice).await()
        return StepDescription(NoConfig, choice, description.inProgress, description.links)
    }
}
