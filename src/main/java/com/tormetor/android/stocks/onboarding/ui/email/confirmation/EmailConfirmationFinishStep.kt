/*
 * Completes the step by calling the handler with null; invoke is suspending but does no suspending
 * work itself.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription

internal class EmailConfirmationFinishStep(
    private val finishStepHandler: (StepDescription<*, *>?) -> Unit,
) {
    suspend operator fun invoke() {
        finishStepHandler(null)
    }
}
