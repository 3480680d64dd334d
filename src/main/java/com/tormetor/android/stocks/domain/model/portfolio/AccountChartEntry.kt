/*
 * Pairs one account value with the date it applies to.
 */
package com.tormetor.android.stocks.domain.model.portfolio

import com.tormetor.android.stocks.domain.model.money.BigMoney
import org.joda.time.DateTime

data class AccountChartEntry(
    val accountValueDate: DateTime,
    val accountValue: BigMoney
)
