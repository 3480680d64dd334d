/*
 * Holds the city and country of birth for the birth location step.
 */
package com.tormetor.android.onboarding.domain.step.birthLocation

import com.tormetor.android.onboarding.domain.StepData

data class BirthLocationDetails(
        val cityOfBirth: String,
        val countryOfBirth: String
) : StepData
