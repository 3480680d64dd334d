/*
 * Supplies the choices for the birth location step: the shared nationalities setup and a list of
 * countries of birth.
 */
package com.tormetor.android.onboarding.domain.step.birthLocation

import com.tormetor.android.onboarding.domain.StepConfig
import com.tormetor.android.onboarding.domain.step.personalDetails.PersonalDetailsConfig

data class BirthLocationDetailsConfig(
        val nationalities: PersonalDetailsConfig.Nationalities,
        val countriesOfBirth: List<String>
) : StepConfig
