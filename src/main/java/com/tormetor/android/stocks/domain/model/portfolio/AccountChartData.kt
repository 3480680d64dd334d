/*
 * Wraps the account value timeline as a list of dated entries.
 */
package com.tormetor.android.stocks.domain.model.portfolio

data class AccountChartData(
    val accountValueTimeline: List<AccountChartEntry>
)
