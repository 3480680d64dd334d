/*
 * Draws the personal-details inputs as a composable lambda by making one formField call for each
 * of the eight text-field states passed in, each with a fixed hint. Edits are written into those
 * MutableState objects, which the caller owns and can read back later. Nothing is submitted from
 * here.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Implementing the composable function type lets an instance be passed wherever composable content
 * is expected. Fields appear on screen in the order of the formField calls in invoke, which
 * differs from the constructor order (email comes third here).
 */
internal class PersonalDetailsFormFields(
    private val firstNameState: MutableState<TextFieldValue>,
    private val lastNameState: MutableState<TextFieldValue>,
    private val emailState: MutableState<TextFieldValue>,
    private val countryOfBirthState: MutableState<TextFieldValue>,
    private val cityOfBirthState: MutableState<TextFieldValue>,
    private val countryOfResidenceState: MutableState<TextFieldValue>,
    private val nationalityState: MutableState<TextFieldValue>,
    private val secondNationalityState: MutableState<TextFieldValue>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        formField(
            state = firstNameState,
            hint = "First Name"
        )

        formField(
            state = lastNameState,
            hint = "Last Name"
        )

        // Email is the only field here that passes keyboardOptions, asking for an email keyboard;
        // the other seven pass none.
        formField(
            state = emailState,
            hint = "Email",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email
            )
        )

        formField(
            state = countryOfBirthState,
            hint = "Country Of Birth"
        )

        formField(
            state = cityOfBirthState,
            hint = "City Of Birth"
        )

        formField(
            state = countryOfResidenceState,
            hint = "Country Of Residence"
        )

        formField(
            state = nationalityState,
            hint = "Nationality"
        )

        // The second nationality field is drawn like the rest, with no marker that it is optional.
        formField(
            state = secondNationalityState,
            hint = "Second Nationality"
        )
    }
}
