/*
 * Holds a deposit reminder setting (on/off flag, payment method, amount, day and time of day) as a
 * kotlinx.serialization type, with the amount written through BigMoneySerializer.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import money.exchange.BigMoneySerializer
import kotlinx.serialization.Serializable

@Serializable
data class DepositReminderBody(
    val enabled: Boolean,
    val paymentMethod: DepositMethodType,
    @Serializable(with = BigMoneySerializer::class)
    val amountToDeposit: BigMoney,
    val day: Int,
    val timeOfTheDay: String
) {
    /**
     * Builds a reminder that is switched on, since enabled is always passed as true here.
     */
    constructor(
        paymentMethod: DepositMethodType,
        amountToDeposit: BigMoney,
        day: Int,
        timeOfTheDay: String
    ) : this(true, paymentMethod, amountToDeposit, day, timeOfTheDay)
}
