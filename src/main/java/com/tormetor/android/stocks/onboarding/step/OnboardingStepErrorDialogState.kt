package com.tormetor.android.stocks.onboarding.step

import com.tormetor.android.stocks.common.network.restful.error.HttpError

/**
 * A failed step request shown as a retry dialog; [positiveAction] runs when the user retries.
 */
data class OnboardingStepErrorDialogState(
    val error: HttpError,
    val positiveAction: () -> Unit,
)
