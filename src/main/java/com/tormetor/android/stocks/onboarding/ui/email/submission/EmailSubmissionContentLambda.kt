/*
 * Composable body that renders the email submission content from the given State holders and the
 * view model. It remembers one BackClickHandler keyed on the keyboard controller, the step state
 * and the back callback, so the same handler survives recompositions until one of those changes.
 * The action click is a new KeyboardHideAndSubmit on every pass, which hides the keyboard and
 * submits through the view model.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.State
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration

internal class EmailSubmissionContentLambda(
    private val visibility: Float,
    private val viewModel: EmailSubmissionViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val currentStep: State<CurrentStepConfiguration?>,
    private val onBackClick: (CurrentStepConfiguration) -> Unit,
    private val dirty: Int,
    private val inputValue: State<String>,
    private val topBarIcon: State<Int?>,
    private val loading: State<Boolean>,
    private val finishStepHandler: (String) -> Unit
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // remember(keyboardController, currentStep, onBackClick) { BackClickHandler(...) }
        composer.startReplaceableGroup(1618982084)
        // Boolean `or` does not short-circuit, so each changed call runs and the composer's slot
        // reads stay in the same order on every pass.
        val invalid = composer.changed(keyboardController) or composer.changed(currentStep) or
            composer.changed(onBackClick)
        var backClickHandler = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on the first composition.
        if (invalid || backClickHandler == Composer.Empty) {
            backClickHandler = BackClickHandler(keyboardController, onBackClick, currentStep)
            composer.updateRememberedValue(backClickHandler)
        }
        composer.endReplaceableGroup()
        EmailSubmissionContent(
            modifier = Modifier.alpha(visibility),
            viewState = viewModel.screenState,
            inputValue = inputValue.value,
            topBarIcon = topBarIcon.value,
            loading = loading.value,
            onActionClick = KeyboardHideAndSubmit(keyboardController, viewModel, finishStepHandler),
            onBackClick = backClickHandler as () -> Unit,
            composer,
            0,
            0
        )
    }
}
