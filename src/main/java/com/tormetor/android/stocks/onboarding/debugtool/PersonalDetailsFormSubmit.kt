/*
 * Builds the submit action for the personal-details step. When invoked, it reads the current text
 * of eight field states, overlays them on a copy of the given PersonalDetails, and passes the
 * result to submitPersonalDetails. Any property not named in the copy call keeps its value from
 * details.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import util.emptyToNull

internal class PersonalDetailsFormSubmit(
    private val stepSubmitter: OnboardingToolCallback,
    private val countryOfResidenceState: MutableState<TextFieldValue>,
    private val nationalityState: MutableState<TextFieldValue>,
    private val secondNationalityState: MutableState<TextFieldValue>,
    private val countryOfBirthState: MutableState<TextFieldValue>,
    private val cityOfBirthState: MutableState<TextFieldValue>,
    private val firstNameState: MutableState<TextFieldValue>,
    private val lastNameState: MutableState<TextFieldValue>,
    private val emailState: MutableState<TextFieldValue>,
    private val details: PersonalDetails,
) : () -> Unit {
    /**
     * State values are read at call time, so the submission holds whatever was typed when the
     * action runs, not when this object was built.
     */
    override fun invoke() {
        stepSubmitter.submitPersonalDetails(
            details.copy(
                countryOfResidence = countryOfResidenceState.value.text,
                nationality = nationalityState.value.text,
                firstName = firstNameState.value.text,
                lastName = lastNameState.value.text,
                email = emailState.value.text,
                secondNationality = secondNationalityState.value.text.emptyToNull(),
                cityOfBirth = cityOfBirthState.value.text.emptyToNull(),
                countryOfBirth = countryOfBirthState.value.text.emptyToNull()
            )
        )
    }
}
