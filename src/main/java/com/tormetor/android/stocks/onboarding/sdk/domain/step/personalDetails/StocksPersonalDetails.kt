/*
 * Gathers the personal-details answers, with every field defaulting to null so an empty instance
 * can be built and then filled with copy().
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails

import java.io.Serializable
import java.util.Date

/**
 * Uses java.io.Serializable, so writing an instance succeeds only if Gender is Java-serializable
 * as well.
 */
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
    val countryOfBirth: String? = null,
) : Serializable
