package com.tormetor.android.stocks.onboarding.sdk.domain.step.accountCreation

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

/**
 * An Account creation details.
 */
@Serializable
data class AccountCreationDetails(
    val awaitingReview: Boolean,
) : StepData
