/*
 * Pairs a maximum and minimum money amount for a reminder method.
 */
package com.tormetor.android.stocks.domain.model.deposit

import com.tormetor.android.stocks.domain.model.money.BigMoney

data class ReminderConfiguration(
    val maxAmount: BigMoney,
    val minAmount: BigMoney,
)
