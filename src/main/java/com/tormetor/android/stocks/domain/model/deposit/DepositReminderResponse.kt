/*
 * Bundles a user's id, residence country, reminder configuration and reminder payment methods.
 */
package com.tormetor.android.stocks.domain.model.deposit

data class DepositReminderResponse(
    val userId: String,
    val countryOfResidence: String,
    val depositReminderConfiguration: DepositReminderConfiguration,
    val paymentMethods: List<ReminderDepositMethod>
)
