/*
 * Converts personal details between the onboarding PersonalDetails and StocksPersonalDetails in
 * both directions, field by field. The mapping into StocksPersonalDetails copies every field as
 * is. The mapping back requires most fields to be set and throws IllegalArgumentException naming
 * the first null one it meets.
 */
package com.tormetor.android.stocks.domain.model.onboarding

import com.tormetor.android.onboarding.domain.step.personalDetails.PersonalDetails

class PersonalDetailsMapper {
    companion object {
        fun map(from: PersonalDetails) = StocksPersonalDetails(
            countryOfResidence = from.countryOfResidence,
            nationality = from.nationality,
            secondNationality = from.secondNationality,
            gender = from.gender,
            firstName = from.firstName,
            lastName = from.lastName,
            dateOfBirth = from.dateOfBirth,
            email = from.email,
            phoneNumber = from.phoneNumber,
            acceptTerms = from.acceptTerms,
            cityOfBirth = from.cityOfBirth,
            countryOfBirth = from.countryOfBirth,
        )

        /**
         * Only phoneNumber and secondNationality may be null here, and acceptTerms is always sent
         * as true whatever the source holds. Fields are checked in argument order, so with both
         * firstName and email null, the error names firstName.
         */
        fun map(from: StocksPersonalDetails) = PersonalDetails(
            countryOfResidence = from.countryOfResidence
                ?: throw IllegalArgumentException("Field cannot be null [countryOfResidence]"),
            nationality = from.nationality
                ?: throw IllegalArgumentException("Field cannot be null [nationality]"),
            gender = from.gender
                ?: throw IllegalArgumentException("Field cannot be null [gender]"),
            firstName = from.firstName
                ?: throw IllegalArgumentException("Field cannot be null [firstName]"),
            lastName = from.lastName
                ?: throw IllegalArgumentException("Field cannot be null [lastName]"),
            dateOfBirth = from.dateOfBirth
                ?: throw IllegalArgumentException("Field cannot be null [dateOfBirth]"),
            email = from.email
                ?: throw IllegalArgumentException("Field cannot be null [email]"),
            phoneNumber = from.phoneNumber,
            secondNationality = from.secondNationality,
            acceptTerms = true,
            cityOfBirth = from.cityOfBirth
                ?: throw IllegalArgumentException("Field cannot be null [cityOfBirth]"),
            countryOfBirth = from.countryOfBirth
                ?: throw IllegalArgumentException("Field cannot be null [countryOfBirth]"),
        )
    }
}
