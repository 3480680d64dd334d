/*
 * Serializable reminder payload pairing a user and country with one configuration and the list of
 * reminder deposit methods.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.Serializable

@Serializable
data class DepositReminderResponse(
    val userId: String,
    val countryOfResidence: String,
    val depositReminderConfiguration: DepositReminderConfiguration,
    val paymentMethods: List<ReminderDepositMethod>
)
