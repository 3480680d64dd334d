/*
 * Restart callback that runs EmailSubmission again with the callbacks, view model and masks
 * captured from an earlier call. The changed argument from the composer is ignored: the stored
 * mask is passed with its lowest bit set, and the default mask is passed unchanged.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration

internal class EmailSubmissionWrapper(
    private val onBackClick: (CurrentStepConfiguration) -> Unit,
    private val goToEmailConfirmation: (String) -> Unit,
    private val finishStepHandler: (String) -> Unit,
    private val viewModel: EmailSubmissionViewModel,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        EmailSubmission(
            onBackClick,
            goToEmailConfirmation,
            finishStepHandler,
            viewModel,
            composer,
            this.changed or 1,
            default
        )
    }
}
