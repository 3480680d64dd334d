package com.tormetor.android.onboarding.domain.step.transactionReporting

import com.tormetor.android.onboarding.domain.StepData

/**
 * Data of [TransactionReportingStep], sent when the step is finalized.
 *
 * @property identityNumber the identity number entered by the user, if any.
 *
 * @property identityNumberType the type of [identityNumber]
 *
 * @property skippedIdentityNumberTypes identity number types that the user skipped.
 */
data class TransactionReportingData(
    val identityNumber: String?,
    val identityNumberType: IdentityNumberType?,
    val skippedIdentityNumberTypes: List<IdentityNumberType>?,
) : StepData
