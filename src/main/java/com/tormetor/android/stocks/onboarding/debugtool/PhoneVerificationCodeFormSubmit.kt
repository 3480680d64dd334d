/*
 * Submits the phone verification step by passing the code state's current text, unchanged and
 * possibly empty, to submitPhoneVerification.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class PhoneVerificationCodeFormSubmit(
    private val stepSubmitter: OnboardingToolCallback,
    private val phoneCodeState: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        stepSubmitter.submitPhoneVerification(phoneCodeState.value.text)
    }
}
