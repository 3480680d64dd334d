/*
 * Holds a user's answers to the personal details step as StepData. The eight required fields come
 * first, and the four nullable ones default to null so callers may leave them out. A secondary
 * constructor takes the same twelve values in another order, with no defaults, and passes them to
 * the primary one.
 */
package com.tormetor.android.onboarding.domain.step.personalDetails

import com.tormetor.android.onboarding.domain.StepData
import java.util.Date

/**
 * Equality, hashCode and copy use the primary properties only, and these hold every value that
 * either constructor receives.
 */
data class PersonalDetails(
    val countryOfResidence: String,
    val nationality: String,
    val gender: Gender,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: Date,
    val email: String,
    val acceptTerms: Boolean,
    val phoneNumber: String? = null,
    val secondNationality: String? = null,
    val cityOfBirth: String? = null,
    val countryOfBirth: String? = null
) : StepData {

  /**
   * Same details, taking the parameters in another order.
   */
  constructor(
      countryOfResidence: String,
      nationality: String,
      secondNationality: String?,
      gender: Gender,
      firstName: String,
      lastName: String,
      dateOfBirth: Date,
      email: String,
      phoneNumber: String?,
      acceptTerms: Boolean,
      cityOfBirth: String?,
      countryOfBirth: String?
  ) : this(
      countryOfResidence,
      nationality,
      gender,
      firstName,
      lastName,
      dateOfBirth,
      email,
      acceptTerms,
      phoneNumber,
      secondNationality,
      cityOfBirth,
      countryOfBirth,
  )
}
