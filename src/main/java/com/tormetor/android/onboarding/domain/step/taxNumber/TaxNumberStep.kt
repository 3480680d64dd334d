/*
 * Runs the tax number onboarding step through the application service, suspending on each call's
 * await. It fetches the step and can load the countries and config for a secondary number. It ends
 * either by sending the data or by skipping.
 */
package com.tormetor.android.onboarding.domain.step.taxNumber

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import service.ApplicationService

class TaxNumberStep(private val applicationService: ApplicationService) : OnboardingStep<TaxNumberData, TaxNumberConfig> {

    override suspend fun fetchDescription(): StepDescription<TaxNumberData, TaxNumberConfig> =
        applicationService.getTaxNumber().await()

    /**
     * A null country is passed on unchanged. The result reuses the primary step's config type.
     */
    suspend fun getSecondaryTaxNumberConfiguration(country: String?): TaxNumberConfig =
        applicationService.getSecondaryTaxNumberConfiguration(country).await()

    suspend fun getSecondaryTaxNumberCountries(): List<String> =
        applicationService.getSecondaryTaxNumberCountries().await()

    /**
     * Skipping takes two calls in order. The skip is awaited before the current step is read, and
     * that step's config and data are dropped.
     */
    suspend fun skipStep(): StepDescription<TaxNumberData, NoConfig> {
        applicationService.skipTaxNumber().await()

        // Only the links of the step that follows are carried over
        return applicationService.getCurrentStep().await().let {
            StepDescription(NoConfig, links = it.links)
        }
    }

    /**
     * Null data throws IllegalStateException before any request is made.
     */
    override suspend fun finalize(data: TaxNumberData?): StepDescription<TaxNumberData, NoConfig> =
            data?.let {
                applicationService.sendTaxNumber(it).await()
            } ?: throw IllegalStateException("Tax Number data can't be null")
}
