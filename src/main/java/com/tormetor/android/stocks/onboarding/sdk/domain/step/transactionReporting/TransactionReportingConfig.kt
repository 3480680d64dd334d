/*
 * Serializable config for the transaction reporting step, with one entry for each identity number
 * type offered.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting

import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable

@Serializable
data class TransactionReportingConfig(
    val options: List<TransactionReportingIdTypeConfig>,
) : StepConfig {
    companion object
}
