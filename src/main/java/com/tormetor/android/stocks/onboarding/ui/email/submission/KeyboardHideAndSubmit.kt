/*
 * Action callback that hides the software keyboard when a controller exists, then asks the view
 * model to handle the action with the given email and finish handler.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardHideAndSubmit(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: EmailSubmissionViewModel,
    private val finishStepHandler: (StepDescription<*, *>?) -> Unit
) : (String) -> Unit {

    override fun invoke(email: String) {
        keyboardController?.hide()
        viewModel.onActionClick(finishStepHandler, email)
    }
}
