package com.tormetor.android.onboarding.domain.step.transactionReporting

/**
 * Transaction reporting selection made by the user for one identity number type
 */
data class TransactionReportingOptionData(
    /** Identification number type for which the below information applies */
    val identityNumberType: IdentityNumberType,

    /** true - in case user selected "not known or non existent" option */
    val notKnownOrNonExistent: Boolean,

    /** user provided identity number that matches the [identityNumberType], if any */
    val identityNumber: String? = null,
)
