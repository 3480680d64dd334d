/*
 * Lists the three possible signs of an account value change.
 */
package com.tormetor.android.stocks.features.all.portfolio.model

enum class AccountValueStatus {
    Negative,
    Positive,
    Equal
}
