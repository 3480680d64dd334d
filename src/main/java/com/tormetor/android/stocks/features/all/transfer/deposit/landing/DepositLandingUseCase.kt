/*
 * Accepts the withdrawal waiver and reports whether a confirming user-status event arrived within
 * 15 seconds. The API request and the socket event wait run concurrently inside one
 * coroutineScope.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import api.PaymentApi
import api.ReminderApi
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

open class DepositLandingUseCase(
    private val depositService: PaymentApi,
    private val userSubscription: UserStatusSubscriptionHelper,
    val countryService: ReminderApi,
) {

    suspend fun acceptWithdrawalWaiver() = coroutineScope {
        // The request starts before the subscription so the wait for the event overlaps the call.
        // If the request throws, coroutineScope fails and the exception propagates.
        val acceptWithdrawalWaiverAsync = async { depositService.acceptWithdrawalWaiver() }

        // The timeout is 15000 ms. If it expires, result is null and the function returns false.
        val result = withTimeoutOrNull(15000) {
            userSubscription.subscribeToWithdrawalWaiverAcceptedEvent()
                .first()
        }
        // Awaiting here keeps the function from returning before the request completes. The
        // request's return value is discarded.
        acceptWithdrawalWaiverAsync.await()

        result != null
    }
}
