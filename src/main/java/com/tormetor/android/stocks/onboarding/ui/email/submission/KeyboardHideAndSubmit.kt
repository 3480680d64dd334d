package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardHideAndSubmit(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: EmailSubmissionViewModel,
    private val finishStepHandler: (String) -> Unit
) : (String) -> Unit {

    /**
     * The keyboard is hidden before submitting. A null controller skips the hiding but still
     * submits.
     */
    override fun invoke(email: String) {
        keyboardController?.hide()
        viewModel.submitEmail(
            submitAction = finishStepHandler,
            email = email
        )
    }
}
