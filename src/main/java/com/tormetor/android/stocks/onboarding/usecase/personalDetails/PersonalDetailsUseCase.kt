/*
 * Drives the personal-details onboarding step, which is created lazily from the factory. execute
 * returns the step's description, and detectCountryOfResidence picks a default country from a list
 * of allowed codes. savePersonalDetails turns the form into a PersonalDetails record and passes it
 * to the step's finalize.
 */
package com.tormetor.android.stocks.onboarding.usecase.personalDetails

import app.onboarding.steps.PersonalDetailsStepHandler
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import java.util.Locale
import steps.StepHandler

class PersonalDetailsUseCase(
    stepFactory: StepFactory,
) : PersonalDetailsUseCase2 {
    private val step by lazy {
        stepFactory.createStep(OnboardingStepLink.PERSONAL_DETAILS) as PersonalDetailsStepHandler
    }

    override suspend fun execute(): Any {
        // The !! makes a null description throw NullPointerException instead of returning null.
        return (getStep() as PersonalDetailsStepHandler).fetchDescription()!!
    }

    // Falls back to the device locale's country, then to "NL".
    suspend fun detectCountryOfResidence(countries: List<String>): Country {
        // The country detected by the step's repository wins only if it is in the allowed list.
        // For example, with countries [DE, FR], detected BE and device locale FR, the result is
        // FR; with locale US it would be NL.
        val countryOfResidence = step.repository.detectCountry().countryCode
        return Country(when {
            countries.contains(countryOfResidence) -> countryOfResidence
            else -> {
                val systemCountry = Locale.getDefault().country
                when {
                    // The locale country is used only when it is non-empty and allowed; otherwise
                    // NL is returned, even when the list does not contain it.
                    systemCountry.isNotEmpty() && countries.contains(systemCountry) -> systemCountry
                    else -> "NL"
                }
            }
        })
    }

    fun getStep(): StepHandler = step

    /**
     * Every required form field is checked for null before finalize runs. The first missing field
     * throws IllegalArgumentException naming that field, and finalize is not called. Phone number
     * and second nationality may stay null, and acceptTerms is always sent as true.
     */
    suspend fun savePersonalDetails(details: FormPersonalDetails): Any? {
        return step.finalize(
            PersonalDetails(
                countryOfResidence = details.countryOfResidence
                    ?: throw IllegalArgumentException("Field cannot be null [countryOfResidence]"),
                nationality = details.nationality
                    ?: throw IllegalArgumentException("Field cannot be null [nationality]"),
                gender = details.gender
                    ?: throw IllegalArgumentException("Field cannot be null [gender]"),
                firstName = details.firstName
                    ?: throw IllegalArgumentException("Field cannot be null [firstName]"),
                lastName = details.lastName
                    ?: throw IllegalArgumentException("Field cannot be null [lastName]"),
                dateOfBirth = details.dateOfBirth
                    ?: throw IllegalArgumentException("Field cannot be null [dateOfBirth]"),
                email = details.email
                    ?: throw IllegalArgumentException("Field cannot be null [email]"),
                acceptTerms = true,
                phoneNumber = details.phoneNumber,
                secondNationality = details.secondNationality,
                cityOfBirth = details.cityOfBirth
                    ?: throw IllegalArgumentException("Field cannot be null [cityOfBirth]"),
                countryOfBirth = details.countryOfBirth
                    ?: throw IllegalArgumentException("Field cannot be null [countryOfBirth]")
            )
        )
    }
}
