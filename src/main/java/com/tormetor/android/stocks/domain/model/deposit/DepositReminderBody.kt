/*
 * Carries the settings of a recurring deposit reminder: on or off, method, amount, day and time.
 */
package com.tormetor.android.stocks.domain.model.deposit

import com.tormetor.android.stocks.domain.model.money.BigMoney

data class DepositReminderBody(
    val enabled: Boolean,
    val paymentMethod: DepositMethodType,
    val amountToDeposit: BigMoney,
    val day: Int,
    val timeOfTheDay: String,
)
