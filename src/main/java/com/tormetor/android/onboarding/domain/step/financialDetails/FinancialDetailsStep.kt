/*
 * Implements the financial-details onboarding step on top of ApplicationService. fetchDescription
 * awaits getFinancialDetails. finalize submits through one of two calls, chosen by the finalized
 * flag.
 */
package com.tormetor.android.onboarding.domain.step.financialDetails

import com.tormetor.android.onboarding.domain.step.OnboardingStep
import service.ApplicationService

internal class FinancialDetailsStep(private val applicationService: ApplicationService) :
        OnboardingStep<FinancialDetails, FinancialDetailsConfig> {
    override suspend fun fetchDescription() = applicationService.getFinancialDetails().await()
    /**
     * A null argument throws IllegalStateException before any service call. Otherwise the result
     * is the awaited value of whichever call runs.
     */
    override suspend fun finalize(details: FinancialDetails?) = details.let {
        checkNotNull(it) { "Financial details can't be null" }

        if (it.finalized) {
            applicationService.finalizeFinancialDetails(it).await()
        } else {
            applicationService.sendFinancialDetails(it).await()
        }
    }
}
