/*
 * Wraps the arguments for EmailSubmissionFlagChecker in an object whose composable invoke() passes
 * them on unchanged, so the checker can be stored and then called like a composable function.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.Composable

class EmailSubmissionFlagCheckerLambda(val defaultBack: (BuxToolbarAction?) -> Unit,
                                       val goToEmailConfirmation: (String) -> Unit,
                                       val finishStepHandler: (Boolean?) -> Unit,
                                       val viewModel: EmailSubmissionFlagCheckerViewModel,
) {
    @Composable
    operator fun invoke() {
        EmailSubmissionFlagChecker(
            defaultBack = defaultBack,
            goToEmailConfirmation = goToEmailConfirmation,
            finishStepHandler = finishStepHandler,
            viewModel = viewModel
        )
    }
}
