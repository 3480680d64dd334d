/*
 * Configures the birth location step with the nationality options from the personal details config
 * and a list of strings for the countries of birth.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation

import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfig
import kotlinx.serialization.Serializable

/**
 * Both properties are required when decoding, because neither has a default value.
 */
@Serializable
data class BirthLocationDetailsConfig(
    val nationalities: PersonalDetailsConfig.Nationalities,
    val countriesOfBirth: List<String>
) : StepConfig
