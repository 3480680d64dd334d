/*
 * Email submit handler that hides the software keyboard, then passes the entered text to the view
 * model's onEmailSignupClick.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SocialEmailSubmissionScreenSubmitLambda(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: SocialEmailSubmissionViewModel,
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        // With a null controller, only the view model call runs.
        keyboardController?.hide()
        viewModel.onEmailSignupClick(p1)
    }
}
