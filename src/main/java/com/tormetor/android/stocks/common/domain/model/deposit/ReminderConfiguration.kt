/*
 * Serializable pair of BigMoney bounds, a minimum and a maximum; neither has a default, so
 * decoding needs both.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Serializable

@Serializable
data class ReminderConfiguration(
    val maxAmount: BigMoney,
    val minAmount: BigMoney
)
