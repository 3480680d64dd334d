/*
 * Deposit methods; UNKNOWN is Deposit's default when method is missing.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

enum class DepositType {
    SEPA,
    SEPA_MANDATE,
    APPLE_PAY,
    GOOGLE_PAY,
    EXTERNAL,
    UNKNOWN
}
