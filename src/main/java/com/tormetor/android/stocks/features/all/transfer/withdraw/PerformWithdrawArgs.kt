/*
 * Groups the bank id, BigMoney amount and expected withdraw date, which may be null.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import org.joda.time.DateTime

data class PerformWithdrawArgs(
    val bankId: String,
    val amount: BigMoney,
    val expectedWithdrawDate: DateTime?,
)
