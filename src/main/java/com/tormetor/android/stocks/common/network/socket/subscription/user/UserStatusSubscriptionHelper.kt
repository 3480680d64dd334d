/*
 * Relays user-level socket messages to callers in two ways. One is a nullable callback that
 * receives account data while isEnabled is true. The other is a set of cold Flows, each mapping
 * one socket message type to a value. Every path runs updateSubscription, which subscribes to the
 * user status topic when UserSession has a user. Flow handlers exist only while collected, while
 * the dispatcher is added or removed only when isEnabled actually changes.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.user

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import app.socket.event.AccountInfoMessage
import app.socket.event.DepositMessage
import app.socket.event.DepositSummaryMessage
import app.socket.event.PortfolioMessage
import app.socket.event.ReportMessage
import app.socket.event.SymbolMessage
import app.socket.event.TokenMessage
import app.socket.event.ZoneMessage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.tormetor.android.stocks.user.core.UserSession
import kotlin.properties.Delegates
import com.tormetor.android.stocks.common.domain.model.user.DelayedTinInfo
import com.tormetor.android.stocks.common.domain.model.user.UserAccount
import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderConfiguration
import app.raltatec.serialization.SavingsPlanConfigured
import app.raltatec.serialization.SavingsPlanDeleted

class UserStatusSubscriptionHelper(
    internal val webSocketController: SocketListener,
    private val eventSink: WebSocketSubscriptionManager,
    private val userSession: UserSession,
) {

    /**
     * The callback is read at dispatch time, so it can be set or replaced after enabling; while it
     * is null, account messages are received but dropped.
     */
    var listener: ((UserAccount, DelayedTinInfo?) -> Unit)? = null

    /**
     * Only a real change from false to true or back touches the socket, so setting true twice
     * never registers the dispatcher twice; the subscription is still refreshed on every
     * assignment, including one that leaves the value unchanged.
     */
    var isEnabled by Delegates.observable(false) { _, wasEnabled, enabled ->
        if (wasEnabled != enabled) {
            if (enabled) socket.addEventHandler(AccountInfoMessage::class.java, dispatcher) else socket.removeEventHandler(dispatcher)
        }
        onUserStatusChanged()
    }

    internal val socket get() = webSocketController

    /**
     * Public hook that re-runs the user check, for example after the session user changes.
     */
    fun onUserStatusChanged() = updateSubscription()

    /**
     * Declared after isEnabled, but its initial false value triggers no callback, so this is
     * initialized before any setter can use it.
     */
    internal val dispatcher = SocketEventListener<AccountInfoMessage> { event ->
        listener?.invoke(event.accountInfo.account, event.accountInfo.delayedTinInfo)
    }

    // Subscribes to the user status topic when a user is known, otherwise clears the subscriptions.
    private fun updateSubscription() {
        if (userSession.user == null) eventSink.updateSubscriptions(null) else
            eventSink.subscribe("users.me.status.v2")
    }

    /**
     * Each subscribeTo flow keeps the same order: the handler is registered before
     * updateSubscription so early messages are not missed.
     */
    fun subscribeToCryptoAgreementStatusChange(): Flow<CryptoAgreementEvent> = callbackFlow {
        val socketEventListener = SocketEventListener<ZoneMessage> { event ->
            trySend(CryptoAgreementEvent(event.zone))
        }
        webSocketController.addEventHandler(ZoneMessage::class.java, socketEventListener)
        updateSubscription()
        // Teardown only removes the handler and leaves the status topic subscription in place,
        // since the other flows and the callback rely on the same topic.
        awaitClose { webSocketController.removeEventHandler(socketEventListener) }
    }

    /**
     * Emits the depositDetails of each DepositMessage; if the collector lags and the buffer fills,
     * trySend drops events instead of suspending the callback.
     */
    fun subscribeToDepositReminderConfigChange(): Flow<DepositReminderConfiguration> = callbackFlow {
        val socketEventListener = SocketEventListener<DepositMessage> { event ->
            trySend(event.deposit.depositDetails)
        }
        webSocketController.addEventHandler(DepositMessage::class.java, socketEventListener)
        updateSubscription()
        awaitClose { webSocketController.removeEventHandler(socketEventListener) }
    }

    fun subscribeToEtfAgreementStatusChange(): Flow<EtfAgreementEvent> = callbackFlow {
        val socketEventListener = SocketEventListener<DepositSummaryMessage> { event ->
            trySend(EtfAgreementEvent(event.summary))
        }
        webSocketController.addEventHandler(DepositSummaryMessage::class.java, socketEventListener)
        updateSubscription()
        awaitClose { webSocketController.removeEventHandler(socketEventListener) }
    }

    /**
     * Forwards the report field unchanged, with no mapping beyond unwrapping.
     */
    fun subscribeToSavingsPlanConfigChanged(): Flow<SavingsPlanConfigured> = callbackFlow {
        val socketEventListener = SocketEventListener<ReportMessage> { event ->
            trySend(event.report)
        }
        webSocketController.addEventHandler(ReportMessage::class.java, socketEventListener)
        updateSubscription()
        awaitClose { webSocketController.removeEventHandler(socketEventListener) }
    }

    fun subscribeToSavingsPlanDeleted(): Flow<SavingsPlanDeleted> = callbackFlow {
        val socketEventListener = SocketEventListener<PortfolioMessage> { event ->
            trySend(event.portfolio)
        }
        webSocketController.addEventHandler(PortfolioMessage::class.java, socketEventListener)
        updateSubscription()
        awaitClose { webSocketController.removeEventHandler(socketEventListener) }
    }

    /**
     * Only the arrival of a TokenMessage matters; its content is ignored and Unit is sent.
     */
    fun subscribeToUsAgreementStatusChange(): Flow<Unit> = callbackFlow {
        val socketEventListener = SocketEventListener<TokenMessage> { event ->
            trySend(Unit)
        }
        webSocketController.addEventHandler(TokenMessage::class.java, socketEventListener)
        updateSubscription()
        awaitClose { webSocketController.removeEventHandler(socketEventListener) }
    }

    /**
     * Emits true for every SymbolMessage; false is never sent.
     */
    fun subscribeToWithdrawalWaiverAcceptedEvent(): Flow<Boolean> = callbackFlow {
        val socketEventListener = SocketEventListener<SymbolMessage> { event ->
            trySend(true)
        }
        webSocketController.addEventHandler(SymbolMessage::class.java, socketEventListener)
        updateSubscription()
        awaitClose { webSocketController.removeEventHandler(socketEventListener) }
    }
}
