/*
 * Step data recording whether the created account is still awaiting review.
 */
package com.tormetor.android.onboarding.domain.step.accountCreation

import com.tormetor.android.onboarding.domain.StepData

data class AccountCreationDetails(val awaitingReview: Boolean) : StepData
