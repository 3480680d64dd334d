package com.tormetor.android.stocks.onboarding.step

import com.tormetor.android.stocks.common.network.restful.error.HttpError

/**
 * Failure state fetchStep emits when the model throws HttpError.
 */
internal data class Error(val value: HttpError): OnboardingStepState()
