/*
 * Composable content that calls the view-model-taking SocialEmailSubmissionScreen with the
 * navigation callbacks and view model captured at construction.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * onBackClick receives the current step configuration, goToEmailConfirmation a String and
 * finishStepHandler a StepDescription; all three are passed through unchanged.
 */
internal class SocialEmailSubmissionScreenLambda(
    private val onBackClick: (CurrentStepConfiguration) -> Unit,
    private val goToEmailConfirmation: (String) -> Unit,
    private val finishStepHandler: (StepDescription) -> Unit,
    private val viewModel: SocialEmailSubmissionViewModel,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        SocialEmailSubmissionScreen(
            onBackClick,
            goToEmailConfirmation,
            finishStepHandler,
            viewModel,
        )
    }
}
