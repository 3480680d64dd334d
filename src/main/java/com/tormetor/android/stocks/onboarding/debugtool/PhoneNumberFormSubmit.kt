/*
 * Submits the phone-number step by passing the state's current text, unchanged and possibly empty,
 * to submitPhoneNumber when invoked.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class PhoneNumberFormSubmit(
    private val stepSubmitter: OnboardingToolCallback,
    private val phoneNumberState: MutableState<TextFieldValue>
): () -> Unit {
    override fun invoke() {
        stepSubmitter.submitPhoneNumber(phoneNumberState.value.text)
    }
}
