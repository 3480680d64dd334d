/*
 * Draws the single phone-number input as a composable lambda, writing edits into the caller's
 * state and requesting a phone keypad through KeyboardOptions.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

internal class PhoneNumberFormField(
    private val phoneNumberState: MutableState<TextFieldValue>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The hint is the field's only label, and the field's value comes entirely from
        // phoneNumberState.
        formField(
            state = phoneNumberState,
            hint = "Phone Number",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
            )
        )
    }
}
