/*
 * A serializable record of a deposit method type with its priority and an optional reminder
 * configuration.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.Serializable

@Serializable
data class ReminderDepositMethod(

    val type: DepositMethodType,
    val priority: Int,
    val configuration: ReminderConfiguration?
)
