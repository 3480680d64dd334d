package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import api.PaymentApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class DepositLandingUseCase(
    private val depositService: PaymentApi,
    private val userSubscription: UserSubscription,
) {

    suspend fun acceptWithdrawalWaiver() = coroutineScope {
        val acceptWithdrawalWaiverAsync = async { depositService.acceptWithdrawalWaiver() }

        // Waits up to 15000 ms for the first emission; a timeout yields false.
        val result = withTimeoutOrNull(15000) {
            userSubscription.observeWithdrawalWaiverAccepted()
                .first()
        }
        // Awaited last so a failed request still throws.
        acceptWithdrawalWaiverAsync.await()

        result ?: false
    }
}
