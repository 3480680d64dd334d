/*
 * Builds the email submission step as a callable object. invoke() shows EmailSubmissionFlagChecker
 * and turns its confirmation callback into navigation through the stored NavController.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.o_2
import androidx.navigation.r_2

class EmailSubmissionStepBuilderLambda(val defaultBack: (BuxToolbarAction?) -> Unit,
                                       val finishStepHandler: (Boolean?) -> Unit,
                                       val navController: NavController,
) {
    @Composable
    operator fun invoke(it: o_2) {
        // Unlike EmailSubmissionFlagCheckerLambda, no viewModel argument is passed here.
        EmailSubmissionFlagChecker(
            defaultBack = defaultBack,
            goToEmailConfirmation = { email ->
                r_2.n(navController, "EmailConfirmation/" + email)
            },
            finishStepHandler = finishStepHandler,
        )
    }
}
