/*
 * Runs the US market data activation and reports its outcome as a one-shot event.
 * activateUsMarketData raises the loading flag and launches a coroutine that calls the activation
 * API. Alongside it, a second coroutine waits up to ten seconds for a status-change event,
 * refreshes the user and throws TimedOut if the subscription is still inactive. After loading is
 * cleared, the success singleton or an ErrorState is emitted on marketDataFlow.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.PortfolioPresentationApi
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import com.tormetor.android.stocks.user.core.UserSession

class AgreementUsViewModel @Inject constructor(
    private val activationRepository: PortfolioPresentationApi,
    private val subscriptionManager: UserStatusSubscriptionHelper,
    private val userSession: UserSession,
    crmTracker: LeanplumManagerImpl
) : ViewModel() {

    private val crmTracker: CrmEventListener = crmTracker

    /** Where the agreements' documents are linked from. */
    val crmManager: LeanplumManagerImpl = crmTracker

    /** Activates US market data; the result comes on [marketDataFlow]. */
    fun activateUsMarketData() {
        loadingState.value = true
        viewModelScope.launch { runUsMarketDataActivation() }
    }

    /**
     * With no replay and no buffer, emit waits for active collectors, and an event emitted while
     * none are collecting is dropped.
     */
    private val marketDataChannel = MutableSharedFlow<UsStocksContract>()
    val marketDataFlow = marketDataChannel.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    object TimedOut : Throwable("Did not get WS event and updated user is still not active")

    private suspend fun emitUsStocksSingleton() {
        marketDataChannel.emit(UsStocksSingleton.INSTANCE)
    }


    private suspend fun runUsMarketDataActivation() {
        val event = try {
            // coroutineScope returns only after both the API call and the timeout coroutine
            // finish. If the timeout coroutine throws TimedOut, the API call is cancelled and the
            // exception reaches the catch below.
            coroutineScope {
                launchTimeout()
                activationRepository.activateUsMarketData()
            }
            UsStocksSingleton.INSTANCE
        } catch (e: HttpError) {
            ErrorState(e)
        } catch (e: TimedOut) {
            ErrorState(null)
        }
        loadingState.value = false
        marketDataChannel.emit(event)
    }

    private fun CoroutineScope.launchTimeout() = launch {
        // After 10000 ms without an event this yields null instead of throwing, so the user
        // refresh and status check still run.
        withTimeoutOrNull(10000L) {
            // wait for status change
            subscriptionManager.subscribeToUsAgreementStatusChange().first()
        }
        // refresh the user whether or not the event arrived in time
        userSession.updateUser()
        if (userSession.user?.usMarketDataSubscriptionActivated != true) throw TimedOut
    }


}
