/*
 * An HTTP error with positive and negative callbacks that do nothing unless supplied.
 */
package com.tormetor.android.stocks.onboarding.step

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class OnboardingStepError(
    val error: HttpError,
    val positiveAction: () -> Unit = {},
    val negativeAction: () -> Unit = {}
)
