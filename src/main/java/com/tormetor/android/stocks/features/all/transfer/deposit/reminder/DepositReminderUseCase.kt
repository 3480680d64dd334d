/*
 * Wraps the reminder APIs and the user status socket for the deposit reminder screens: fetching
 * the configuration, deleting the reminder, and creating a new one from a typed amount and a
 * chosen day. Creation builds its request from a fetched DepositReminderResponse, so
 * fetchDepositReminder must have succeeded first. After the create call returns, it subscribes
 * again to configuration changes.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder

import api.DepositReminderApi
import api.ReminderApi
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderBody
import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderResponse
import com.tormetor.android.stocks.common.domain.model.deposit.ReminderDepositMethod
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import javax.inject.Inject

class DepositReminderUseCase @Inject constructor(private val formatter: LocalizedFormatter,
                                                 private val depositService: ReminderApi,
                                                 private val depositApi: DepositReminderApi,
                                                 private val userSubscription: UserStatusSubscriptionHelper) : ReminderDepositListener {

    /**
     * Picks the method with the smallest priority number, e.g. priorities 2, 1, 3 give the one
     * with 1; ties keep the first in list order, and a null response, null list or empty list
     * gives null.
     */
    fun findLowestPriorityPaymentMethod(response: DepositReminderResponse?): ReminderDepositMethod? =
        response?.paymentMethods?.minByOrNull { it.priority }

    @Throws(HttpError::class)
    suspend fun fetchDepositReminder(): DepositReminderResponse = depositService.getReminderConfiguration()

    @Throws(HttpError::class)
    suspend fun deleteDepositReminder() = depositApi.disableDepositReminder()

    /** Each change of the reminder configuration that the status socket reports. */
    fun subscribeAll() = userSubscription.subscribeToDepositReminderConfigChange()

    @Throws(HttpError::class)
    suspend fun submitDepositReminderConfig(amount: String, day: Int, response: DepositReminderResponse) {
        // Fails before any network call when the response has no payment method.
        val paymentMethod = findLowestPriorityPaymentMethod(response) ?: throw IllegalArgumentException("No payment method")
        val configuration = response.depositReminderConfiguration
        // Requires the injected formatter to be a MoneyFormatter, otherwise the cast throws; the
        // typed amount is parsed with the decimals and currency of the current configuration,
        // whose time of day is also reused unchanged.
        val bigMoney = (formatter as MoneyFormatter).parseBigMoney(configuration.amountToDeposit.decimals,
            amount, configuration.amountToDeposit.currency)
        val body = DepositReminderBody(paymentMethod.type, bigMoney, day,
            configuration.timeOfTheDay)

        depositApi.createDepositReminder(body)
        userSubscription.subscribeToDepositReminderConfigChange()
    }
}
