/*
 * Lists the identity number kinds a user can enter or skip for transaction reporting.
 */
package com.tormetor.android.onboarding.domain.step.transactionReporting

enum class IdentityNumberType {

    PASSPORT,

    NIN,

    SOSE,

    TXID,
}
