package com.tormetor.android.stocks.features.all.settings.communication

import com.tormetor.android.stocks.common.network.socket.subscription.account.AccountSubscription
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import api.PortfolioPresentationApi
import com.tormetor.android.stocks.user.core.UserSession

class CommunicationUseCase(
    private val socketClient: PortfolioPresentationApi,
    private val userSession: UserSession,
    private val accountSubscription: AccountSubscription,
) : CommunicationEvent {

    /**
     * Waits up to 10000 ms for the first configuration event and returns it.
     */
    suspend fun subscribeToCommunicationConfigurationEvents(userChoice: Boolean): CommunicationResult = try {
        withTimeout(10000L) {
            accountSubscription.communicationConfigurationEvents.first()
        }
    } catch (e: TimeoutCancellationException) {
        // No confirmation arrived in time: compare the stored setting with the user's choice
        getMonthlyTransactionReporting().let {
            if (it == userChoice) {
                CommunicationResult.Success(userChoice)
            } else {
                // The stored value differs from userChoice here, so !userChoice is the value the
                // account actually holds.
                CommunicationResult.Timeout(!userChoice)
            }
        }
    }

    suspend fun getMonthlyTransactionReporting(): Boolean {
        userSession.loadUser()
        // A user or configuration that is still absent after loading counts as disabled.
        return userSession.user?.communicationConfiguration?.monthlyTransactionsReportingEnabled ?: false
    }
}
