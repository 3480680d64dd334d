/*
 * Reads the email field's current text when invoked and passes it to submitEmail, with no check in
 * this class.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class EmailVerificationSubmit(
        private val stepSubmitter: OnboardingToolCallback,
        private val emailState: MutableState<TextFieldValue>
) : () -> Unit {

    override fun invoke() {
        val email = emailState.value.text
        stepSubmitter.submitEmail(email)
    }
}
