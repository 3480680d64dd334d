/*
 * The state emitted when fetching a step throws an HttpError, holding that error.
 */
package com.tormetor.android.stocks.onboarding.step

import com.tormetor.android.stocks.common.network.restful.error.HttpError

data class OnboardingStepFailure(val error: HttpError): OnboardingStepState()
