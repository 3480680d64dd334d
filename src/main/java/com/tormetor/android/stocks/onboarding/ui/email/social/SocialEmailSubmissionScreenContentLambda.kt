/*
 * Composable content that reads the captured State holders and calls SocialEmailSubmissionScreen
 * with their current values. The back, email-submit and Google sign-in actions each get a new
 * callback object built from the keyboard controller, the step state and the view model. Reading
 * the State values inside invoke means a change to any of them recomposes this content.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class SocialEmailSubmissionScreenContentLambda(
    private val keyboardController: SoftwareKeyboardController?,
    private val currentStep: State<CurrentStepConfiguration?>,
    private val onBackClick: (CurrentStepConfiguration) -> Unit,
    private val topBarIcon: State<Int?>,
    private val loading: State<Boolean>,
    private val inputValue: State<String?>,
    private val socialLoading: State<Boolean>,
    private val viewModel: SocialEmailSubmissionViewModel,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The back callback keeps the step State itself, not its value, so it sees the step that
        // is current at the moment of the press.
        SocialEmailSubmissionScreen(
            onBackClick =
                SocialEmailSubmissionScreenBackLambda(
                    keyboardController,
                    onBackClick,
                    currentStep,
                ),
            topBarIcon =
                topBarIcon.value,
            outInputValue = inputValue.value,
            onEmailSignupClick = SocialEmailSubmissionScreenSubmitLambda(keyboardController, viewModel),
            onGoogleSignUp = SocialEmailSubmissionScreenGoogleSignInLambda(viewModel),
            loading = loading.value,
            socialLoading = socialLoading.value,
        )
    }
}
