package com.tormetor.android.stocks.features.all.settings.communication

import api.PortfolioPresentationApi
import com.tormetor.android.stocks.common.domain.model.user.MonthlyReportingPostParameter
import com.tormetor.android.stocks.common.network.socket.subscription.account.CommunicationConfigurationSubscriptionHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class CommunicationUseCase(
    private val socketClient: PortfolioPresentationApi,
    private val accountSubscription: CommunicationConfigurationSubscriptionHelper
) {

    suspend fun submitMonthlyTransactionReporting(enabled: Boolean) = coroutineScope {
        // Start listening before posting so the resulting configuration event is not missed
        val status = async {
            subscribeToCommunicationConfigurationEvents(enabled)
        }

        socketClient.postMonthlyReporting(MonthlyReportingPostParameter(enabled))

        // Completes only once a configuration event arrives, even after the post itself has
        // returned.
        status.await()
    }

    /**
     * Suspends until the subscription emits once, then stops collecting.
     */
    suspend fun getMonthlyTransactionReporting(): Boolean =
        accountSubscription.observeCommunicationConfiguration().first().monthlyTransactionsReportingEnabled

    private suspend fun subscribeToCommunicationConfigurationEvents(expected: Boolean): CommunicationResult =
        coroutineScope {
            async {
                // Takes only the first configuration emitted, so the result carries the flag the
                // server reports, not the value that was requested.
                val results = accountSubscription.observeCommunicationConfiguration().first()

                return@async CommunicationSuccess(
                    results.monthlyTransactionsReportingEnabled
                )
            }.await()
        }
}
