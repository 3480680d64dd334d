/*
 * Ties a deposit method type to a priority and optional amount bounds.
 */
package com.tormetor.android.stocks.domain.model.deposit

data class ReminderDepositMethod(
    val type: DepositMethodType,
    val priority: Int,
    val configuration: ReminderConfiguration?
)
