/*
 * Shows a single email form field bound to a caller-supplied state, with the soft keyboard set to
 * the email type.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

private class EmailVerificationField(
        private val emailState: MutableState<TextFieldValue>
        ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FormField(
            state = emailState,
            label = "Email",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
    }
}
