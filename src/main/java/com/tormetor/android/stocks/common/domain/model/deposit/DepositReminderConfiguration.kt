/*
 * Serializable deposit reminder settings; lastChanged is @Contextual, so the Json format needs a
 * DateTime serializer registered, or encoding fails.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class DepositReminderConfiguration(
    val enabled: Boolean,
    val paymentMethod: DepositMethodType,
    val amountToDeposit: BigMoney,
    val prefilledAmount: BigMoney?,
    val message: String?,
    val timeOfTheDay: String,
    val day: Int,
    @Contextual val lastChanged: DateTime
)
