/*
 * Carries the personal details gathered in an onboarding step as serializable StepData.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PersonalDetails(
    val countryOfResidence: String = "",
    val nationality: String = "",
    val gender: Gender? = null,
    val firstName: String = "",
    val lastName: String = "",
    @Contextual
    val dateOfBirth: Date? = null,
    val email: String,
    val acceptTerms: Boolean = false,
    val phoneNumber: String? = null,
    val secondNationality: String? = null,
    val cityOfBirth: String? = null,
    val countryOfBirth: String? = null,
) : StepData
