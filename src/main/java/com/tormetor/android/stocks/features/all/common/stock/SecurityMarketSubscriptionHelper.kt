/*
 * Turns socket events into flows and keeps socket subscriptions in step with the collected flows
 * and with marketIds. While it is collected, subscribeToNewEvents registers its handlers and turns
 * isEnabled on. When it closes, it removes them and turns isEnabled off. updateSubscriptions reads
 * that flag and marketIds, so it must run again after either changes.
 */
package com.tormetor.android.stocks.features.all.common.stock

import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.socket.messages.ContractEvent
import app.socket.messages.FeedEvent
import app.socket.messages.PriceEvent
import app.socket.messages.TradeEvent

class SecurityMarketSubscriptionHelper(
    private val webSocketController: SocketListener,
    private val subscriptionClient: WebSocketSubscriptionManager
) {

    /**
     * Starts false and is true only while a subscribeToNewEvents flow is collected.
     */
    private var isEnabled: Boolean by ObservablePropertyBinder(5, false, this)

    /**
     * Kept in insertion order without duplicates; trade events whose id is missing here are
     * dropped, and an empty set means the general topic.
     */
    val marketIds = LinkedHashSet<String>()

    private val securityStatusHandler = SocketEventListener<FeedEvent> { }
    private val marketOpenHandler = SocketEventListener<PriceEvent> { }

    internal fun subscribeToNewEvents(): Flow<StockState> = callbackFlow {
        val updateHandler = SocketEventListener<TradeEvent> {
            if (marketIds.contains(it.trade.id)) {
                trySend(MarketUpdatedEvent(it.trade.type))
            }
        }

        val allMarketsClosedHandler = SocketEventListener<FeedEvent> {
            trySend(StockLoaded.INSTANCE)
        }

        val oneMarketOpenHandler = SocketEventListener<PriceEvent> {
            trySend(StockEmpty.INSTANCE)
        }

        webSocketController.addEventHandler(TradeEvent::class.java, updateHandler)
        webSocketController.addEventHandler(FeedEvent::class.java, allMarketsClosedHandler)
        webSocketController.addEventHandler(PriceEvent::class.java, oneMarketOpenHandler)

        // Set before updateSubscriptions, which otherwise sends null.
        isEnabled = true
        updateSubscriptions()

        // Runs when the collector cancels: handlers go first, then the flag clears, so the update
        // sends null.
        awaitClose {
            webSocketController.removeEventHandler(updateHandler)
            webSocketController.removeEventHandler(allMarketsClosedHandler)
            webSocketController.removeEventHandler(oneMarketOpenHandler)

            isEnabled = false
            updateSubscriptions()
        }
    }

    internal fun subscribeToSecurityStatusChanged(): Flow<SecurityStatusEvent> = callbackFlow {
        val handler = SocketEventListener<ContractEvent> {
            trySend(SecurityStatusEvent(it.contract.status))
        }

        webSocketController.addEventHandler(ContractEvent::class.java, handler)

        // Does not touch isEnabled, so without an active new-events flow this sends null.
        updateSubscriptions()

        awaitClose {
            webSocketController.removeEventHandler(handler)

            updateSubscriptions()
        }
    }

    /**
     * Example: enabled with ids a and b gives {stocks.market.a, stocks.market.b}; enabled with no
     * ids subscribes to stocks.market alone.
     */
    internal fun updateSubscriptions() {
        if (!isEnabled) {
            subscriptionClient.updateSubscriptions(null)
            return
        }

        if (marketIds.isEmpty()) {
            subscriptionClient.subscribe("stocks.market")
        } else {
            subscriptionClient.updateSubscriptions(marketIds.map { "stocks.market.$it" }.toSet())
        }
    }
}
