package com.tormetor.android.stocks.features.all.settings.communication

import api.PortfolioPresentationApi
import com.tormetor.android.stocks.common.domain.model.user.MonthlyReportingPostParameter
import com.tormetor.android.stocks.common.network.socket.subscription.account.CommunicationConfigurationSubscriptionHelper
import com.tormetor.android.stocks.user.core.UserSession
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

/**
 * Posts the monthly reporting choice and turns it into a CommunicationResult, taken from the
 * confirming event or, on timeout, from the stored setting.
 */
class CommunicationUseCase(
    private val socketClient: PortfolioPresentationApi,
    private val userSession: UserSession,
    private val accountSubscription: CommunicationConfigurationSubscriptionHelper,
) : CommunicationEvent {

    /**
     * coroutineScope cancels the async listener if the post throws.
     */
    suspend fun submitMonthlyTransactionReporting(enabled: Boolean) = coroutineScope {
        // Start listening before posting so the resulting configuration event is not missed
        val status = async {
            subscribeToCommunicationConfigurationEvents(enabled)
        }

        socketClient.postMonthlyReporting(MonthlyReportingPostParameter(enabled))

        status.await()
    }

    suspend fun subscribeToCommunicationConfigurationEvents(userChoice: Boolean): CommunicationResult = try {
        // After 10000 ms this throws TimeoutCancellationException, which the catch below handles.
        withTimeout(10000L) {
            // Null emissions are skipped, and collection stops at the first configuration.
            val results = accountSubscription.subscribeToEvent().filterNotNull().first()
            // Uses the event's value, not userChoice, so a different server value is reported as
            // is.
            CommunicationSuccess(results.monthlyTransactionsReportingEnabled)
        }
    } catch (e: TimeoutCancellationException) {
        // No confirmation arrived in time: compare the stored setting with the user's choice
        getMonthlyTransactionReporting().let {
            if (it == userChoice) {
                CommunicationSuccess(userChoice)
            } else {
                // Example: choice true and stored false gives CommunicationTimeout(false), the
                // setting still in force.
                CommunicationTimeout(!userChoice)
            }
        }
    }

    suspend fun getMonthlyTransactionReporting(): Boolean {
        // Refreshes the user first so the read below is current.
        userSession.updateUser()
        // A missing user or configuration reads as false.
        return userSession.user?.communicationConfiguration?.monthlyTransactionsReportingEnabled ?: false
    }
}
