package com.tormetor.android.onboarding.domain.step.transactionReporting

import com.tormetor.android.onboarding.domain.KeyboardType
import com.tormetor.android.onboarding.domain.StepConfig

/**
 * Config for one of the allowed Identity Number types,
 * containing all the necessary info for client to display it in a form
 * and validate user input.
 */
data class TransactionReportingIdTypeConfig(
    val type: IdentityNumberType,
    val validationRule: String,
    val example: String,
    val displayName: String,
    val keyboardType: KeyboardType,
    val skippable: Boolean,
) : StepConfig
