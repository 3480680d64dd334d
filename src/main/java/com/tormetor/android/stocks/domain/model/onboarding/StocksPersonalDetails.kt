/*
 * Holds the personal details collected during stocks onboarding. Every field is nullable and
 * defaults to null, so an instance can start empty and be filled in one step at a time with copy.
 */
package com.tormetor.android.stocks.domain.model.onboarding

import com.tormetor.android.onboarding.domain.step.personalDetails.Gender

import java.io.Serializable
import java.util.Date

data class StocksPersonalDetails(
    val countryOfResidence: String? = null,
    val nationality: String? = null,
    val secondNationality: String? = null,
    val gender: Gender? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: Date? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val acceptTerms: Boolean? = null,
    val cityOfBirth: String? = null,
    val countryOfBirth: String? = null
) : Serializable
