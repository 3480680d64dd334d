/*
 * Kinds of identity number a transaction reporting answer can name.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting

enum class IdentityNumberType {
    PASSPORT,
    NIN,
    SOSE,
    TXID
}
