/*
 * Draws the phone verification code input as a composable lambda, binding it to the caller's state
 * and requesting a numeric keyboard through KeyboardOptions.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

internal class PhoneVerificationCodeFormField(
    private val phoneCodeState: MutableState<TextFieldValue>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // KeyboardType.Number only changes the keyboard shown; it does not filter what ends up in
        // phoneCodeState.
        formField(
            state = phoneCodeState,
            hint = "Phone Verification Code",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            )
        )
    }
}
