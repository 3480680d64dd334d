/*
 * Runs the personal details onboarding step by handing each call to ApplicationService and
 * awaiting its result. fetchDescription loads the step's data and config. finalize sends the
 * completed details and gets back a description with NoConfig. detectCountryOfResidence asks the
 * service for a Country.
 */
package com.tormetor.android.onboarding.domain.step.personalDetails

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import s7.ApplicationService

class PersonalDetailsStep(private val applicationService: ApplicationService) :
    OnboardingStep<PersonalDetails, PersonalDetailsConfig> {

  override suspend fun fetchDescription():
      StepDescription<PersonalDetails, PersonalDetailsConfig> =
      applicationService.getPersonalDetails().await()

  /**
   * A null argument never reaches the service, because error throws IllegalStateException instead.
   */
  override suspend fun finalize(details: PersonalDetails?): StepDescription<PersonalDetails, NoConfig> =
      details?.let { applicationService.sendPersonalDetails(it).await() } ?: error("Personal details can't be null")

  suspend fun detectCountryOfResidence(): Country =
      applicationService.detectCountryOfResidence().await()
}
