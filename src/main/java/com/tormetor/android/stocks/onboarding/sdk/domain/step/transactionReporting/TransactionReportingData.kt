/*
 * Serializable answer for transaction reporting. It holds the entered number, its type, and the
 * types the user skipped.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

@Serializable
data class TransactionReportingData(
    val identityNumber: String?,
    val identityNumberType: IdentityNumberType?,
    val skippedIdentityNumberTypes: List<IdentityNumberType>?
) : StepData {
    companion object
}
