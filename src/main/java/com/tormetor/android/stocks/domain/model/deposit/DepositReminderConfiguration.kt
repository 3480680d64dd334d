/*
 * Holds a stored deposit reminder setup: the reminder fields plus a prefilled amount, a display
 * message and a Joda-Time last-change timestamp.
 */
package com.tormetor.android.stocks.domain.model.deposit

import com.tormetor.android.stocks.domain.model.money.BigMoney
import org.joda.time.DateTime

data class DepositReminderConfiguration(
    val enabled: Boolean,
    val paymentMethod: DepositMethodType,
    val amountToDeposit: BigMoney,
    val prefilledAmount: BigMoney,
    val message: String,
    val timeOfTheDay: String,
    val day: Int,
    val lastChanged: DateTime,
)
