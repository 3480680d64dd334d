/*
 * Serializable settings for one identity number type in transaction reporting. They include a
 * validation rule, a sample value, a label, the keyboard to use, and whether the type may be
 * skipped.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting

import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable

@Serializable
data class TransactionReportingIdTypeConfig(
    val type: IdentityNumberType,
    val validationRule: String,
    val example: String,
    val displayName: String,
    val keyboardType: KeyboardType,
    val skippable: Boolean
) : StepConfig {
    companion object
}
