/*
 * Kinds of rows that the account details view can show.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

enum class AccountDetailsEntryType {
    TODAY,
    ALL_TIME,
    PORTFOLIO,
    AVAILABLE_CASH,
    RESERVED_CASH,
    UNPAID_FEES
}
